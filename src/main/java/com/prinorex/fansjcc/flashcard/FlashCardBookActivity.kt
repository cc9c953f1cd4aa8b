/*
 * Shows a paged list of flash-card books for one product, either the viewer's own or, with source
 * 1, those of the user passed in. Paging state lives in a PagingList. Refresh and load-more each
 * ask the view model for a page, and three LiveData results come back: items, page info and
 * errors. isRefreshing decides whether a result replaces the list or extends it. The PagingList's
 * own LiveData then redraws whichever of the two adapters initView chose.
 */
package com.prinorex.fansjcc.flashcard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityFlashCardBookBinding
import com.prinorex.fansjcc.flashcard.adapter.CardBookAdapter2
import com.prinorex.fansjcc.flashcard.adapter.MyCardBookAdapter
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.vm.MyFlashCardBookViewModel
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.personal_sign.SignedFlashPreviewActivity
import com.prinorex.fansjcc.personal_sign.dialogs.PersonalSignWallLeaveMessageDialogFragment
import com.prinorex.fansjcc.toast.UrlConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 本子界面：a user's card book of one flash-card product. Source 1 shows another user's book
 * (by userId); any other source shows one's own, with sign requests and the giveaway bar.
 */
class FlashCardBookActivity : BaseVMActivity<ActivityFlashCardBookBinding, MyFlashCardBookViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the items, page numbers and the refresh and status views. Its items list is the same
     * list both adapters draw.
     */
    private val cardBooks = PagingList<CardBookBeam>()
    /**
     * Set in initView to one of two adapters depending on source. It is held by its base type so
     * the single notify call in initView works for either adapter.
     */
    private lateinit var bookAdapter: RecyclerView.Adapter<*>

    /**
     * Whether the next list or error response replaces the list (refresh) or is appended.
     */
    private var isRefreshing = false
    private var celebrityId: String? = null
    private var productId: Long? = null
    private var source: Int = 0 // 来源，1：查看他人的本子
    private var userId: String? = null

    override fun initLoading() {
        celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID)
        val pid = intent.getLongExtra(EXTRA_PRODUCT_ID, 0L)
        // A missing or non-positive product id becomes null, so the view model gets null instead
        // of 0.
        productId = if (pid > 0L) pid else null
        source = intent.getIntExtra(EXTRA_SOURCE, 0)
        userId = intent.getStringExtra(EXTRA_USER_ID)
        super.initLoading()
    }

    /**
     * A refresh always asks for the first page, using the PagingList's page size.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        if (source == 1) {
            // Source 1 loads the given user's books. Every other value loads the viewer's own
            // books.
            viewModel.getHerCardBooks(cardBooks.startPage, cardBooks.pageSize, productId, userId)
        } else {
            viewModel.getCardBooks(cardBooks.startPage, cardBooks.pageSize, productId)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Cleared so the next response is appended instead of replacing the list.
        isRefreshing = false
        if (source == 1) {
            // Asks for the page that the PagingList says comes after the last one loaded.
            viewModel.getHerCardBooks(cardBooks.nextPage, cardBooks.pageSize, productId, userId)
        } else {
            viewModel.getCardBooks(cardBooks.nextPage, cardBooks.pageSize, productId)
        }
    }

    override fun initListener() {
        binding.btnGiveawayRecord.setOnClickListener {
            // The record screen gets the userId extra, which is null when none was passed.
            MyFlashCardGiveawayRecordActivity.start(this, userId)
        }
        binding.btnRule.setOnClickListener {
            CommonWebViewActivity.start(this, getString(R.string.bag_rules), UrlConfig.luckBagRulesUrl)
        }
        binding.btnGiveawayBundle.setOnClickListener {
            // The bundle screen gets the same celebrity, product and user this book was opened
            // with.
            MyFlashCardGiveawayBundleActivity.launch(this, celebrityId, productId, userId)
        }

        viewModel.mDecorationListLiveData.observe(this) { list: List<CardBookBeam>? ->
            if (isRefreshing) {
                dismissLoading()
                cardBooks.replaceItems(list)
            } else {
                cardBooks.appendItems(list)
            }
        }
        viewModel.mDecorationListPageLiveData.observe(this) { page: PageInfo? ->
            cardBooks.updatePagination(page)
        }
        viewModel.mDecorationListErrLiveData.observe(this) { msg: String? ->
            if (isRefreshing) {
                dismissLoading()
                cardBooks.resetWithError(msg)
            } else {
                cardBooks.handleError(msg)
            }
        }
        // Posted so the first load runs once the observers above are registered.
        binding.refreshLayout.post { onRefresh(binding.refreshLayout) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        if (source == 1) {
            binding.titleBar.setTitle(getString(R.string.her_card_book))
            // The bottom bar is shown only for one's own books.
            binding.llBottom.visibility = View.GONE
        } else {
            binding.titleBar.setTitle(getString(R.string.my_card_book))
            binding.llBottom.visibility = View.VISIBLE
        }
        cardBooks.bindRefreshLayout(binding.refreshLayout)
        cardBooks.setStatusView(binding.statusView)
        // Both adapters read this same list, so changes made through the PagingList appear on the
        // next notify.
        val items: List<CardBookBeam> = cardBooks.items
        bookAdapter = if (source == 1) {
            // Another user's book only opens a card preview when tapped.
            CardBookAdapter2(items) { item -> FlashPreviewActivity.launchSingle(this, item) }
        } else {
            MyCardBookAdapter(items, object : MyCardBookAdapter.CardActionListener {
                override fun onCardClick(item: CardBookBeam) {
                    FlashPreviewActivity.launchSingle(this@FlashCardBookActivity, item)
                }

                override fun onPreviewClick(item: CardBookBeam) {
                    FlashPreviewActivity.launchSingle(this@FlashCardBookActivity, item)
                }

                override fun onSignClick(item: CardBookBeam) {
                    // A signed card opens its signed preview.
                    if (item.signStatus == 1) {
                        SignedFlashPreviewActivity.start(this@FlashCardBookActivity, item)
                    }
                }

                // The sign-request dialog gets this book's celebrity and product together with the
                // chosen card. Its third argument is left null.
                override fun onSignRequest(item: CardBookBeam) {
                    PersonalSignWallLeaveMessageDialogFragment.showWithCard(
                        supportFragmentManager, celebrityId, null, productId, item
                    )
                }
            })
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = bookAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Every PagingList change redraws the whole list, which is why the NotifyDataSetChanged
        // lint warning is suppressed.
        cardBooks.liveData.observe(this) { bookAdapter.notifyDataSetChanged() }
        binding.statusView.setNoDataMainText(getString(R.string.no_card_book))
        // The retry on the no-network view runs a full refresh, the same as pulling down.
        binding.statusView.setNoNetRefreshClickListener { onRefresh(binding.refreshLayout) }
    }

    companion object {
        private const val EXTRA_CELEBRITY_ID = "celebrity_id"
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val EXTRA_SOURCE = "from"
        private const val EXTRA_USER_ID = "userId"

        /**
         * @param source 来源，1：查看他人的本子；为空时按0处理
         * @param userId 本子所属用户ID
         */
        @JvmStatic
        fun open(context: Context, celebrityId: String?, productId: Long?, source: Int?, userId: String?) {
            // Each extra is put only when it is non-null. A missing source reads back as 0, and a
            // missing product reads back as 0 and then becomes null.
            val intent = Intent(context, FlashCardBookActivity::class.java)
            celebrityId?.let { intent.putExtra(EXTRA_CELEBRITY_ID, it) }
            productId?.let { intent.putExtra(EXTRA_PRODUCT_ID, it) }
            source?.let { intent.putExtra(EXTRA_SOURCE, it) }
            userId?.let { intent.putExtra(EXTRA_USER_ID, it) }
            context.startActivity(intent)
        }

        /**
         * Java callers reach the launcher as a static field.
         */
        @JvmField
        val launcher = Launcher()
    }

    /**
     * Start helper used by the my-flash-card list: sourceName carries the owner's user id there.
     */
    class Launcher {
        fun start(
            context: Context,
            idolId: String?,
            productId: Long?,
            source: Int?,
            sourceName: String?,
            bizType: Int?,
            productDesc: String?
        ) {
            // idolId is passed on as the celebrity id.
            open(context, idolId, productId, source, sourceName)
        }
    }
}
