/*
 * Shows a paged, pull-to-refresh list of flash card books, either the user's own or, when source
 * is 1, another user's identified by userId. initViewModel reads the launch extras into fields,
 * initView sets the title and bottom bar and binds the PageListHelper to the refresh and status
 * views, and initData wires the buttons, observes the view model and posts the first load. a
 * requests the first page and c requests the next one; both set isRefreshing, which the LiveData
 * observers read to either replace or append the list. The adapter renders the helper's list, and
 * each helper change triggers a full redraw.
 */
package com.prinorex.fansjcc.flashcard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bochk.saildesign.adapter.FlashCardBookAdapter
import com.bochk.saildesign.paging.PageListHelper
import com.bochk.saildesign.ub.f
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityMyFlashCardBookBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.utils.FlashCardPosterHelper
import com.prinorex.fansjcc.flashcard.vm.MyFlashCardBookViewModel

/**
 *
 * 我的本子界面
 */
class MyFlashCardBookActivity : BaseVMActivity<ActivityMyFlashCardBookBinding, MyFlashCardBookViewModel>(),
    f, com.bochk.saildesign.ub.e {


    private lateinit var mViewModel: MyFlashCardBookViewModel
    private lateinit var flashCardBookAdapter: FlashCardBookAdapter
    /**
     * Holds the paging position and the item list; the adapter is built over this same list, so it
     * sees the data the observers store here.
     */
    private val cardBooks = PageListHelper<CardBookBeam>()

    /**
     * True after a (refresh) and false after c (load more); the shared result and error observers
     * use it to pick refresh or append handling.
     */
    private var isRefreshing = false
    private var celebrityId: String? = null
    /**
     * Null when the extra is missing or not positive, so requests are then sent with no product
     * filter.
     */
    private var productId: Long? = null
    /**
     * Only 1 selects the other-user variant; item taps open a preview only when this is exactly 0,
     * so any other value gets the own-list title and bottom bar but no item-tap action.
     */
    private var source: Int = 0// 来源，1：查看他人的本子
    private var userId: String? = null // 他人的用户id


    /**
     * Refresh: asks for the helper's refresh page and page size, adding userId only for the
     * other-user list.
     */
    override fun a(refreshLayout: com.bochk.saildesign.rb.f) {
        isRefreshing = true
        if (source == 1) {
            mViewModel.getHerCardBooks(cardBooks.refreshPage(), cardBooks.pageSize(), productId, userId)
        } else {
            mViewModel.getCardBooks(cardBooks.refreshPage(), cardBooks.pageSize(), productId)
        }
    }

    /**
     * Load more: same branching as a, but with the helper's next page.
     */
    override fun c(refreshLayout: com.bochk.saildesign.rb.f) {
        isRefreshing = false
        if (source == 1) {
            mViewModel.getHerCardBooks(cardBooks.nextPage(), cardBooks.pageSize(), productId, userId)
        } else {
            mViewModel.getCardBooks(cardBooks.nextPage(), cardBooks.pageSize(), productId)
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        // userId may be null here when the own list is shown.
        binding.btnGiveawayRecord.setOnClickListener {
            MyFlashCardGiveawayRecordActivity.start(this, userId)
        }

        binding.btnRule.setOnClickListener {

            CommonWebViewActivity.start(
                this,
                "闪卡福袋规则",
                com.bochk.saildesign.constant.WebUrls.FLASH_CARD_BAG_RULE
            )

        }

        binding.btnGiveawayBundle.setOnClickListener {
            MyFlashCardGiveawayBundleActivity.start(this, celebrityId, productId, userId)
        }

        mViewModel.mDecorationListLiveData.observe(this) {
            if (isRefreshing) {
                dismissLoading()
                // The loading dismissal happens only on the refresh path, for both data and
                // errors.
                cardBooks.setRefreshData(it)
            } else {
                cardBooks.addMoreData(it)
            }
        }
        mViewModel.mDecorationListPageLiveData.observe(this) {
            cardBooks.updatePage(it)
        }
        mViewModel.mDecorationListErrLiveData.observe(this) {
            if (isRefreshing) {
                dismissLoading()
                cardBooks.onRefreshError(it)
            } else {
                cardBooks.onLoadMoreError(it)
            }
        }
        // Posted to the refresh layout so the first refresh runs after the current setup has
        // finished.
        binding.refreshLayout.post {
            a(binding.refreshLayout)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        if (source == 1) {
            binding.titleBar.setTitle(getString(R.string.her_card_book))
            binding.llBottom.visibility = View.GONE
        } else {
            binding.titleBar.setTitle(getString(R.string.my_card_book))
            binding.llBottom.visibility = View.VISIBLE
        }
        cardBooks.bindRefreshLayout(binding.refreshLayout)
        cardBooks.bindStatusView(binding.statusView)
        flashCardBookAdapter = FlashCardBookAdapter(source, cardBooks.getList() as List<CardBookBeam>, object :
            FlashCardBookAdapter.OnItemActionListener {
            override fun onShareClick(item: CardBookBeam) {
                FlashCardPosterHelper.showPoster(this@MyFlashCardBookActivity, item)
            }

            override fun onItemClick(item: CardBookBeam) {
                // The item tap is limited to the own list (source 0), while the preview button
                // opens the preview for any source.
                if (source == 0) {
                    FlashPreviewActivity.start(this@MyFlashCardBookActivity, item)
                }
            }

            override fun onPreviewClick(item: CardBookBeam) {
                FlashPreviewActivity.start(this@MyFlashCardBookActivity, item)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = flashCardBookAdapter
        binding.refreshLayout.I(this)
        binding.refreshLayout.H(this)
        binding.refreshLayout.G(false)
        binding.refreshLayout.D(false)
        // Every change to the helper's data redraws the whole list.
        cardBooks.dataChanged().observe(this) {
            flashCardBookAdapter.notifyDataSetChanged()
        }
        binding.statusView.setNoDataMainText(getString(R.string.no_card_book))
        binding.statusView.setNoDataImg(getDrawable(R.drawable.ic_empty_card_book))
        // Retry after a network failure goes through a again, restarting from the refresh page.
        binding.statusView.setNoNetRefreshClickListener {
            a(binding.refreshLayout)
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MyFlashCardBookViewModel::class.java)
        celebrityId = intent.getStringExtra("celebrity_id")
        val pid = intent.getLongExtra("product_id", 0L)
        // 0 is the default for a missing extra and maps to null: pid 0 gives null, pid 42 gives
        // 42.
        productId = if (pid > 0L) pid else null
        source = intent.getIntExtra("from", 0)
        userId = intent.getStringExtra("userId")
        super.initViewModel()
    }

    companion object {
        /**
         * 我的本子界面
         *
         * @param context
         * @param celebrityId 明星ID
         * @param productId 产品ID
         * @param source 来源，为空时按0处理
         * @param userId 别人的用户ID
         */
        fun start(
            context: Context, celebrityId: String?, productId: Long?, source: Int?, userId: String?
        ) {
            val intent = Intent(context, MyFlashCardBookActivity::class.java)
            // Only non-null arguments are added, so missing ones fall back to the defaults read in
            // initViewModel: a null source becomes 0 and shows the own list.
            celebrityId?.let { intent.putExtra("celebrity_id", celebrityId) }
            productId?.let { intent.putExtra("product_id", productId) }
            source?.let { intent.putExtra("from", source) }
            userId?.let { intent.putExtra("userId", userId) }
            context.startActivity(intent)
        }
    }
}
