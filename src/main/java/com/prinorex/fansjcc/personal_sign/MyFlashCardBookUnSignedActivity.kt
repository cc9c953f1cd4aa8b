/*
 * Shows a paged list of unsigned card books, optionally filtered by a product id, and hands the
 * tapped one back to the caller. Paging state lives in a PagingList that owns the item list shared
 * with the adapter, and it drives the refresh layout and status view. The view model's three
 * LiveData streams feed items, page info and errors into that list. isRefreshing is set by
 * onRefresh or onLoadMore before each request and decides whether the response replaces or extends
 * the list.
 */
package com.prinorex.fansjcc.personal_sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.CardBookAdapter
import com.prinorex.fansjcc.databinding.ActivityMyFlashUnsignCardBookBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.vm.MyFlashUnSignedCardBookViewModel
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyFlashCardBookUnSignedActivity : BaseVMActivity<ActivityMyFlashUnsignCardBookBinding, MyFlashUnSignedCardBookViewModel>(), OnRefreshListener, OnLoadMoreListener {

    private var productId: Long? = null

    private val listHelper = PagingList<CardBookBeam>()
    /**
     * Written before each request and read when a result arrives. The flag from the most recent
     * request decides how any response is applied.
     */
    private var isRefreshing = false

    private lateinit var flashCardBookAdapter: CardBookAdapter

    companion object {

        /**
         * The extra is added only for a non-null id. initLoading reads a missing extra as 0 and
         * turns that back into null.
         */
        fun createIntent(context: Context, productId: Long?): Intent {
            return Intent(context, MyFlashCardBookUnSignedActivity::class.java).apply {
                productId?.let { putExtra("product_id", it) }
            }
        }
    }



    override fun initLoading() {
        val rawId = intent.getLongExtra("product_id", 0L)
        // Non-positive ids mean no product filter. Example: an extra of 42 gives 42, while no
        // extra, 0 or -5 gives null, and that value is what getCardBooks receives.
        productId = if (rawId <= 0L) null else rawId
        super.initLoading()
    }

    // ── Listeners ──
    private fun onDecorationListLoaded(list: List<CardBookBeam>) {
        // Only a refresh closes the loading indicator and replaces the whole list. Load-more
        // results are appended after the existing items.
        if (isRefreshing) {
            dismissLoading()
            listHelper.replaceItems(list)
        } else {
            listHelper.appendItems(list)
        }
    }

    private fun onDecorationListPageLoaded(page: PageInfo?) {
        listHelper.updatePagination(page)
    }

    /**
     * On refresh the list is reset to the error state. A failed load-more goes to handleError
     * instead, and PagingList decides what to show.
     */
    private fun onDecorationListError(msg: String?) {
        if (isRefreshing) {
            dismissLoading()
            listHelper.resetWithError(msg)
        } else {
            listHelper.handleError(msg)
        }
    }

    private fun onCardBookSelected(item: CardBookBeam) {
        // The tapped item goes back under result_card_book with RESULT_OK, so CardBookBeam must be
        // something an Intent extra can carry. The activity closes right after.
        val resultIntent = Intent().apply {
            putExtra("result_card_book", item)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun initListener() {
        viewModel.mDecorationListLiveData.observe(this) { onDecorationListLoaded(it) }
        viewModel.mDecorationListPageLiveData.observe(this) { onDecorationListPageLoaded(it) }
        viewModel.mDecorationListErrLiveData.observe(this) { onDecorationListError(it) }

        // Kick off initial data load
        binding.smartRefreshLayout.post { onRefresh(binding.smartRefreshLayout) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setTitle(getString(R.string.unsigned_card_book_title))

        // ── PagingList setup ──
        listHelper.bindRefreshLayout(binding.smartRefreshLayout)
        listHelper.setStatusView(binding.multiStatusView)
        // The adapter holds listHelper.items itself rather than a copy, and the observer below
        // redraws it on every liveData change.
        flashCardBookAdapter = CardBookAdapter(listHelper.items) { item -> onCardBookSelected(item) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = flashCardBookAdapter
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        // Refresh gestures are turned off, so onRefresh runs only for the first load and from the
        // no-network retry.
        binding.smartRefreshLayout.setEnableRefresh(false)
        // Load-more is not offered while the loaded items do not fill the screen.
        binding.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        listHelper.liveData.observe(this) { flashCardBookAdapter.notifyDataSetChanged() }

        binding.multiStatusView.setNoDataMainText(getString(R.string.unsigned_card_book_empty))
        binding.multiStatusView.setNoDataImg(getDrawable(R.drawable.ic_unsigned_card_book_empty))
        binding.multiStatusView.setNoNetRefreshClickListener { onRefresh(binding.smartRefreshLayout) }
    }
    override fun initData() {
        // 数据加载在 initListener 中通过 binding.smartRefreshLayout.post 触发
    }
    // ── Pagination callbacks ──

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // A refresh always asks for startPage, while onLoadMore asks for nextPage with the same
        // page size and product filter.
        viewModel.getCardBooks(listHelper.startPage, listHelper.pageSize, productId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        viewModel.getCardBooks(listHelper.nextPage, listHelper.pageSize, productId)
    }
}
