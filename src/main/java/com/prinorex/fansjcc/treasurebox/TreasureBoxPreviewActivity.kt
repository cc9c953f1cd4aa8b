/*
 * Shows a paged, pull-to-refresh list of starlight box unlock preview items. Refresh and load-more
 * both ask the view model for ten items, from the start page or the next page that pagingList
 * reports. The isRefreshing flag, set just before each request, tells the list and error observers
 * whether to replace or append. Results flow into pagingList first, whose own LiveData then feeds
 * the adapter. Page info updates pagination and the count label.
 */
package com.prinorex.fansjcc.treasurebox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.StarlightBoxAdapter
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem
import com.prinorex.fansjcc.databinding.ActivityTreaBoxPreviewBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.navigation.ItemNavigator
import com.prinorex.fansjcc.navigation.PayloadClickHandler
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.treasurebox.vm.TreasureBoxPreviewViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 宝箱解锁预览列表页。
 */
class TreasureBoxPreviewActivity : BaseVMActivity<ActivityTreaBoxPreviewBinding, TreasureBoxPreviewViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TreasureBoxPreviewActivity::class.java))
        }
    }

    /**
     * Starts true so the first response, from the refresh in initData, replaces rather than
     * appends; it is overwritten by every onRefresh and onLoadMore call before the request goes
     * out.
     */
    private var isRefreshing = true
    private val pagingList = PagingList<StarlightBoxUnlockPreviewItem>()
    /**
     * Built on first access through getAdapter; when the payload click handler completes, the list
     * reloads from the start page.
     */
    private val adapterLazy = lazy {
        StarlightBoxAdapter(::openDetail) { view, payload ->
            PayloadClickHandler.handle(view, payload) {
                onRefresh(binding.refreshLayout)
            }
        }
    }

    override fun initData() {
        onRefresh(binding.refreshLayout)
    }

    override fun initListener() {
        // The adapter only ever receives lists from pagingList, never straight from the view
        // model.
        pagingList.liveData.observe(this) { list ->
            getAdapter().replaceItems(list)
        }
        // A refresh result replaces the whole list, while a load-more result is appended to the
        // items already held.
        viewModel.previewListLiveData.observe(this) { list ->
            if (isRefreshing) {
                this.pagingList.replaceItems(list)
            } else {
                this.pagingList.appendItems(list)
            }
        }
        // Page info drives both pagination state and the total count shown in the action text.
        viewModel.pageLiveData.observe(this) { pageInfo ->
            pagingList.updatePagination(pageInfo)
            updateCount(pageInfo)
        }
        // A failed refresh resets the list with the error and zeroes the count, while a failed
        // load-more goes to handleError and leaves the count alone.
        viewModel.listErrorLiveData.observe(this) { message ->
            if (isRefreshing) {
                pagingList.resetWithError(message)
                setCountText(0)
            } else {
                pagingList.handleError(message)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        pagingList.bindRefreshLayout(binding.refreshLayout)
        pagingList.setStatusView(binding.statusView)
        binding.refreshLayout.setRefreshFooter(TreasureBoxPreviewRefreshFooter(this, getString(R.string.treasure_box_preview_no_more)))
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = getAdapter()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableRefresh(true)
        // Lets load-more trigger even when a short first page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.statusView.setNoDataImg(getDrawable(R.drawable.ic_no_data))
        binding.statusView.setNoDataMainText(getString(R.string.treasure_box_preview_empty))
        // Null is passed so the empty state has no button text.
        binding.statusView.setNoDataBtnText(null)
        binding.statusView.setNoNetRefreshClickListener {
            onRefresh(binding.refreshLayout)
        }
        // Tapping the content layout opens the chest rules page in a web view titled with the rule
        // string.
        binding.contentLayout.setThrottledClick {
            CommonWebViewActivity.start(
                this,
                getString(R.string.treasure_box_preview_rule),
                UrlConfig.starlightChestRulesUrl
            )
        }
        // The count shows zero until the first page info arrives.
        setCountText(0)
    }

    private fun getAdapter(): StarlightBoxAdapter = adapterLazy.value

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // Page size is fixed at 10 here and in onLoadMore, so both paths request pages of the same
        // size.
        viewModel.loadPreviewList(pagingList.getStartPage(), 10)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // Marks the request as an append before asking for the page after the last one pagingList
        // recorded.
        viewModel.loadPreviewList(pagingList.getNextPage(), 10)
    }

    private fun openDetail(item: StarlightBoxUnlockPreviewItem) {
        ItemNavigator.open(this, item)
    }

    private fun updateCount(pageInfo: PageInfo) {
        setCountText(pageInfo.getTotalCount())
    }

    private fun setCountText(count: Int) {
        // The count is formatted into the count string resource, so its text depends on that
        // resource's format.
        binding.actionText.text = getString(R.string.treasure_box_preview_count, count)
    }
}
