/*
 * Shows a two-column grid of flash-card tab items in a BaseListView whose PagingList holds the
 * adapter's backing list. Pull-to-refresh and the no-network retry both call
 * viewModel.getFlashList. The view model's list, page and error LiveData then replace the items,
 * update the pagination or reset the list with the error. Load-more is disabled, and onLoadMore
 * finishes at once with no more data, so the list is only ever replaced and never extended.
 * Tapping an item opens FlashSetCardDetailActivity when bizType is 2 and FlashCardDetailActivity
 * otherwise.
 */
package com.prinorex.fansjcc.flashcard

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.itemdecoration.SDGridSpacingDecoration
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.FlashCardTabAdapter
import com.prinorex.fansjcc.databinding.FragmentFlashTabListBinding
import com.prinorex.fansjcc.flashcard.bean.FlashListTabItem
import com.prinorex.fansjcc.flashcard.vm.FlashCardViewModel
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.view.list.BaseListView

class FlashCardTabFragment : BaseVMFragment<FragmentFlashTabListBinding, FlashCardViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    /**
     * Assigned from the list view at the start of initView, before the adapter that wraps its
     * items is built.
     */
    private lateinit var mRefreshDataHelper: PagingList<*>

    private var isRefreshing = false

    companion object {}

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // Reloads the whole list; the result reaches the screen through the observers set up in
        // observeData.
        viewModel.getFlashList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // 刷新控件立即结束
        refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun isSharedViewModel(): Boolean = false

    override fun initView(view: View) {
        mRefreshDataHelper = binding.listView.refreshDataHelper

        binding.listView.binding.base.visibility = View.GONE

        // The star-typed helper's items are cast to the adapter's list type, so this relies on the
        // list view's items being an ArrayList of FlashListTabItem; the adapter and the helper
        // share that one list.
        val adapter: FlashCardTabAdapter =
            FlashCardTabAdapter(mRefreshDataHelper.items as ArrayList<FlashListTabItem>, object : FlashCardTabAdapter.OnItemClickListener {
                override fun onItemClick(item: FlashListTabItem, position: Int) {
                    val bizType = item.bizType
                    // Only bizType 2 opens the set detail screen; a null or any other value opens
                    // the single-card detail screen.
                    if (bizType != null && bizType == 2) {
                        FlashSetCardDetailActivity.launch(
                            requireContext(), item.productId)
                    } else {
                        FlashCardDetailActivity.launch(
                            requireContext(),item.productId
                        )
                    }
                }
            })

        binding.listView.bindList(this, adapter, this)

        binding.listView.binding.run {

            flViewContainer.visibility = View.GONE
            flTitle.visibility = View.GONE
            // Together with onLoadMore finishing with no more data, this keeps the grid to what
            // one getFlashList call returns.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableAutoLoadMore(false)

            // 设置无数据提示语
            statusView.setNoDataMainText("暂无数据")
            statusView.setNoDataImg(resources.getDrawable(R.drawable.Y7))

            // 设置无网络重试监听
            statusView.setNoNetRefreshClickListener(object : GuardedClickListener() {
                override fun onGuardedClick(v: View) {
                    // Retry goes through the same path as pull-to-refresh, so the error or data
                    // observers handle the outcome.
                    onRefresh(refreshLayout)
                }
            })
        }

        binding.listView.recyclerView.run {
            // 两列网格布局
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Uses the local adapter built above, the same one passed to bindList.
            this.adapter = adapter

            //应用外边距
            setPadding(
                SDDisplayHelper.dpToPx(12),
                0,
                SDDisplayHelper.dpToPx(12),
                0
            )

            val spacing = SDDisplayHelper.dpToPx(10)
            // The padding above gives 12dp at the left and right edges, and this decoration adds
            // 10dp spacing for a grid of 2 columns.
            addItemDecoration(SDGridSpacingDecoration(2, spacing, false))

            // 启用嵌套滚动
            setNestedScrollingEnabled(true)
        }

        observeData()
    }


    private fun observeData() {
        viewModel.run {
            // Observers use the view lifecycle, so they stop when the fragment's view is destroyed
            // and are added again with the new view; null values are ignored.
            mDecorationListLiveData.observe(this@FlashCardTabFragment.viewLifecycleOwner) {
                if(it != null){
                    binding.listView.refreshDataHelper.replaceItems(it)
                    isRefreshing = false
                    // Refreshes the whole grid because replaceItems may change every position.
                    binding.listView.recyclerView.adapter?.notifyDataSetChanged()
                }

            }

            // 监听列表分页变化
            mDecorationListPageLiveData.observe(this@FlashCardTabFragment.viewLifecycleOwner) { page ->
                // 更新分页信息
                if (page != null) {
                    binding.listView.refreshDataHelper.updatePagination(page)
                }
            }

            mDecorationListErrLiveData.observe(this@FlashCardTabFragment.viewLifecycleOwner){
                if(it != null){
                    // 显示错误状态
                    binding.listView.refreshDataHelper.resetWithError(it)
                    isRefreshing = false
                }
            }

        }
    }

    override fun initData() {
        super.initData()

    }

}
