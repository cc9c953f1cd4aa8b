/*
 * Shows the detail of one flash-card giveaway bag: a summary header and three card lists, filled
 * by status. `launch` packs the summary fields of a giveaway record into intent extras. `initView`
 * reads them back, draws the summary at once and attaches an adapter to each list. `initListener`
 * then observes the view model and asks it for the bag's detail. `bindDetail` lays the response
 * over the intent values, clears and refills the same three list instances given to the adapters,
 * and updates the counts and section visibility.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.GiveawayDetailAdapter
import com.prinorex.fansjcc.databinding.ActivityMyFlashCardGiveawayRecordDetailBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordDetailCardItem
import com.prinorex.fansjcc.flashcard.vm.MyFlashCardGiveawayRecordDetailModel
import com.prinorex.fansjcc.toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyFlashCardGiveawayRecordDetailActivity : BaseVMActivity<ActivityMyFlashCardGiveawayRecordDetailBinding, MyFlashCardGiveawayRecordDetailModel>() {

    companion object {
        private const val EXTRA_CELEBRITY_ID = "celebrity_id"
        private const val EXTRA_BAG_NO = "extra_bag_no"
        private const val EXTRA_PRODUCT_NAME = "extra_product_name"
        private const val EXTRA_PRODUCT_IMAGE = "extra_product_image"
        private const val EXTRA_CREATE_TIME = "extra_create_time"
        private const val EXTRA_EXPIRE_TIME = "extra_expire_time"
        private const val EXTRA_RECEIVED_COUNT = "extra_received_count"
        private const val EXTRA_TOTAL_COUNT = "extra_total_count"

        /**
         * Null time and count fields are sent as 0, which the summary code later treats as
         * "unknown". A null `celebrityId` stays absent and becomes an empty string in `initView`.
         */
        fun launch(context: Context, celebrityId: String?, item: FlashCardGiveawayRecordResp) {
            context.startActivity(
                Intent(context, MyFlashCardGiveawayRecordDetailActivity::class.java)
                    .putExtra(EXTRA_CELEBRITY_ID, celebrityId)
                    .putExtra(EXTRA_BAG_NO, item.bagNo)
                    .putExtra(EXTRA_PRODUCT_NAME, item.productName)
                    .putExtra(EXTRA_PRODUCT_IMAGE, item.productImage)
                    .putExtra(EXTRA_CREATE_TIME, item.createTime ?: 0L)
                    .putExtra(EXTRA_EXPIRE_TIME, item.expireTime ?: 0L)
                    .putExtra(EXTRA_RECEIVED_COUNT, item.receivedCount ?: 0)
                    .putExtra(EXTRA_TOTAL_COUNT, item.totalCount ?: 0)
            )
        }
    }

    /**
     * These fields start from the intent and may be overwritten by `bindDetail`. A field keeps its
     * intent value whenever the response leaves it null.
     */
    private var celebrityId: String = ""
    private var bagNo: String? = null
    private var productName: String? = null
    private var productImage: String? = null
    private var createTime: Long = 0
    private var expireTime: Long = 0
    private var receivedCount: Int = 0
    private var totalCount: Int = 0
    private var receivedAdapter: GiveawayDetailAdapter? = null
    private var pendingAdapter: GiveawayDetailAdapter? = null
    private var returnedAdapter: GiveawayDetailAdapter? = null
    /**
     * The adapters are built on these exact list instances. `bindDetail` only clears and refills
     * them and never reassigns them, so the references passed to the adapters stay the same.
     */
    private val receivedCards = mutableListOf<FlashCardReceiveGiveawayRecordDetailCardItem>()
    private val pendingCards = mutableListOf<FlashCardReceiveGiveawayRecordDetailCardItem>()
    private val returnedCards = mutableListOf<FlashCardReceiveGiveawayRecordDetailCardItem>()
    /**
     * The pattern depends on the device locale and has no seconds, for example "2024-01-05 14:30".
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string here, so the view model request never gets a
        // null celebrity id. A missing bag number can still be null.
        celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID).orEmpty()
        bagNo = intent.getStringExtra(EXTRA_BAG_NO)
        productName = intent.getStringExtra(EXTRA_PRODUCT_NAME)
        productImage = intent.getStringExtra(EXTRA_PRODUCT_IMAGE)
        createTime = intent.getLongExtra(EXTRA_CREATE_TIME, 0)
        expireTime = intent.getLongExtra(EXTRA_EXPIRE_TIME, 0)
        receivedCount = intent.getIntExtra(EXTRA_RECEIVED_COUNT, 0)
        totalCount = intent.getIntExtra(EXTRA_TOTAL_COUNT, 0)

        // The summary is drawn from the intent values alone, so the header shows before the
        // network detail arrives.
        bindSummary()
        binding.recordList.layoutManager = LinearLayoutManager(this)
        binding.sendList.layoutManager = LinearLayoutManager(this)
        binding.detailList.layoutManager = LinearLayoutManager(this)
        // The last argument is a per-list mode value: 1 for received, 2 for pending and 3 for
        // returned. It matches the list that the adapter is attached to.
        receivedAdapter = GiveawayDetailAdapter(
            receivedCards,
            productName,
            productImage,
            1
        )
        pendingAdapter = GiveawayDetailAdapter(
            pendingCards,
            productName,
            productImage,
            2
        )
        returnedAdapter = GiveawayDetailAdapter(
            returnedCards,
            productName,
            productImage,
            3
        )
        binding.recordList.adapter = receivedAdapter
        binding.sendList.adapter = pendingAdapter
        binding.detailList.adapter = returnedAdapter
    }

    override fun initListener() {
        // A null detail is ignored inside `bindDetail`. A non-null error message is shown as a
        // short toast.
        viewModel.detailLiveData.observe(this) { bindDetail(it) }
        viewModel.detailErrLiveData.observe(this) { error -> error?.let { ToastUtils2.showShort(it) } }
        // The request is made only after both observers are registered, so the result cannot be
        // delivered before anything is listening.
        viewModel.getFlashCardReceiveGiveawayRecordDetail(bagNo, celebrityId)
        binding.layoutGiveawaySummary.actionButton.setOnClickListener { }
    }

    /**
     * The action button is always hidden here. The expired or active status depends only on
     * `expireTime` compared with the current clock.
     */
    fun bindSummary() {
        val summary = binding.layoutGiveawaySummary
        summary.nameText.text = formatBagTitle(productName)
        summary.receivedCountText.text = receivedCount.toString()
        summary.totalCountText.text = totalCount.toString()
        summary.labelText.text = getString(R.string.giveaway_summary_label)
        summary.timeText.text = formatDate(createTime)
        summary.actionButton.visibility = View.GONE

        // An `expireTime` of 0 means no expiry is known, so the bag counts as active. A positive
        // value earlier than now marks it as expired.
        if (expireTime > 0 && System.currentTimeMillis() > expireTime) {
            summary.statusText.text = getString(R.string.giveaway_status_expired)
            summary.statusText.setBackgroundColor(getColor(R.color.giveaway_expired_bg))
            summary.statusText.setTextColor(getColor(R.color.giveaway_expired_text))
            summary.statusIcon.setImageResource(R.drawable.ic_giveaway_expired)
        } else {
            summary.statusText.text = getString(R.string.giveaway_status_active)
            summary.statusText.setBackgroundColor(getColor(R.color.giveaway_active_bg))
            summary.statusText.setTextColor(getColor(R.color.giveaway_active_text))
            summary.statusIcon.setImageResource(R.drawable.ic_giveaway_active)
        }
    }

    /**
     * The title is trimmed first. A null or blank title gives the default title resource.
     * Otherwise the 福袋 suffix is added only if it is not already present, so "Gift" becomes
     * "Gift福袋" and "Gift福袋" stays as it is.
     */
    fun formatBagTitle(title: String?): String {
        val cleanTitle = title?.trim().orEmpty()
        if (cleanTitle.isEmpty()) {
            return getString(R.string.giveaway_default_title)
        }
        return if (cleanTitle.contains("福袋")) cleanTitle else "${cleanTitle}福袋"
    }

    /**
     * A null or non-positive time returns an empty string instead of formatting the epoch. For
     * example, 0 gives "".
     */
    fun formatDate(time: Long?): String {
        if (time == null || time <= 0) {
            return ""
        }
        return dateFormat.format(Date(time))
    }

    fun bindDetail(resp: FlashCardGiveawayDetailResp?) {
        resp ?: return
        // Each response field replaces the stored value only when it is non-null. The summary then
        // reflects the freshest data available.
        productName = resp.productName ?: productName
        // The image is chosen in this order: the `flashcards2x` image, then the response's single
        // image, then the intent value.
        productImage = resp.productImages?.flashcards2x ?: resp.productImage ?: productImage
        createTime = resp.createTime ?: createTime
        expireTime = resp.expireTime ?: expireTime
        receivedCount = resp.receivedCount ?: receivedCount
        totalCount = resp.totalCount ?: totalCount
        bindSummary()
        // New adapters are built so that they pick up the updated product name and image. They
        // share the same card lists as before.
        receivedAdapter = GiveawayDetailAdapter(receivedCards, productName, productImage, 1)
        pendingAdapter = GiveawayDetailAdapter(pendingCards, productName, productImage, 2)
        returnedAdapter = GiveawayDetailAdapter(returnedCards, productName, productImage, 3)
        binding.recordList.adapter = receivedAdapter
        binding.sendList.adapter = pendingAdapter
        binding.detailList.adapter = returnedAdapter

        // The lists are emptied before merging, so a repeated response does not pile up old cards.
        receivedCards.clear()
        pendingCards.clear()
        returnedCards.clear()

        // Received and returned cards can come from both `receivedList` and `cardList`. Only
        // `cardList` supplies pending cards.
        if (resp.receivedList.isNotEmpty()) {
            mergeUniqueCards(receivedCards, resp.receivedList.filter { isReceived(it) })
            mergeUniqueCards(returnedCards, resp.receivedList.filter { isReturned(it) })
        }
        if (resp.cardList.isNotEmpty()) {
            mergeUniqueCards(receivedCards, resp.cardList.filter { isReceived(it) })
            mergeUniqueCards(returnedCards, resp.cardList.filter { isReturned(it) })
            mergeUniqueCards(pendingCards, resp.cardList.filter { isPending(it) })
        }

        receivedAdapter?.notifyDataSetChanged()
        pendingAdapter?.notifyDataSetChanged()
        returnedAdapter?.notifyDataSetChanged()

        // The section headers show how many cards are in each list after de-duplication.
        binding.nameText.text = "已领取(${receivedCards.size})"
        binding.timeText.text = "待领取(${pendingCards.size})"
        binding.stateText.text = "已退回(${returnedCards.size})"
        // Both labels show the formatted expiry followed by the return text. They are blank when
        // no expiry is known.
        binding.countText.text = if (expireTime > 0) "${formatDate(expireTime)} 退回" else ""
        binding.amountText.text = if (expireTime > 0) "${formatDate(expireTime)} 退回" else ""

        // Each header and its list are hidden together whenever that list is empty.
        binding.headerLayout.visibility = if (receivedCards.isEmpty()) View.GONE else View.VISIBLE
        binding.recordList.visibility = if (receivedCards.isEmpty()) View.GONE else View.VISIBLE
        binding.contentLayout.visibility = if (pendingCards.isEmpty()) View.GONE else View.VISIBLE
        binding.sendList.visibility = if (pendingCards.isEmpty()) View.GONE else View.VISIBLE
        binding.bottomLayout.visibility = if (returnedCards.isEmpty()) View.GONE else View.VISIBLE
        binding.detailList.visibility = if (returnedCards.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Items from `source` are appended in order and skipped when `target` already holds one with
     * the same `cardCode` and `status`. For example, card A with status 1 that appears in both
     * response lists is added once. The same code with a different status is kept separately.
     */
    private fun mergeUniqueCards(
        target: MutableList<FlashCardReceiveGiveawayRecordDetailCardItem>,
        source: List<FlashCardReceiveGiveawayRecordDetailCardItem>
    ) {
        source.forEach { item ->
            val exists = target.any {
                // This is a linear scan, so merging n items into m existing ones costs about n×m
                // comparisons.
                it.cardCode == item.cardCode && it.status == item.status
            }
            if (!exists) {
                target.add(item)
            }
        }
    }

    /**
     * A null status counts as 0, so it is never treated as received.
     */
    private fun isReceived(item: FlashCardReceiveGiveawayRecordDetailCardItem): Boolean {
        return (item.status ?: 0) == 1
    }

    /**
     * Any status other than 1 or 2 counts as pending, including a null status (read as 0) and
     * values such as 3. This makes the three filters cover every item without overlap.
     */
    fun isPending(item: FlashCardReceiveGiveawayRecordDetailCardItem): Boolean {
        val status = item.status ?: 0
        return status != 1 && status != 2
    }

    /**
     * Status 2 routes the card to the returned list. A null status, read as 0, never does.
     */
    fun isReturned(item: FlashCardReceiveGiveawayRecordDetailCardItem): Boolean {
        return (item.status ?: 0) == 2
    }
}
