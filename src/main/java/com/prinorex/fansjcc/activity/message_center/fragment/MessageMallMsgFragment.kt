/*
 * Shows a paged list of UserMallMessage items from getUserMallMessageList, marks them read and
 * opens each one in RichTextActivity. The listener methods send refresh and load-more requests.
 * The mallMessages, mallPage and errorMallMessage observers pass the results to the list helper,
 * and isRefresh decides whether a result replaces the list or is added to it. Reading and opening
 * come in as separate adapter callbacks, so opening an item does not mark it read.
 */
package com.prinorex.fansjcc.activity.message_center.fragment

import android.view.View
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.message_center.MessageViewModel
import com.prinorex.fansjcc.activity.message_center.RichTextActivity
import com.prinorex.fansjcc.adapter2.MallMessageAdapter
import com.prinorex.fansjcc.data.response.UserMallMessage
import com.prinorex.fansjcc.databinding.FragmentMessageMallBinding
import com.prinorex.fansjcc.pagedata.PageInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.view.list.BaseListView

class MessageMallMsgFragment : BaseVMFragment<FragmentMessageMallBinding, MessageViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    /**
     * Set before each request and read by the observers, so every response is treated either as a
     * first page or as a following one.
     */
    private var isRefresh = true

    override fun isSharedViewModel(): Boolean = true

    override fun initView(view: View) {
        val adapter = MallMessageAdapter(
            binding.listView.refreshDataHelper.items as List<UserMallMessage>,
            ::onMessageRead,
            ::onMessageOpened
        )
        binding.listView.bindList(this@MessageMallMsgFragment, adapter, this)

        binding.listView.binding.statusView.setNoNetRefreshClickListener(::onRetryClicked)
        binding.listView.binding.statusView.setNoDataImg(requireContext().getDrawable(R.drawable.img_message_mall_empty))
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")

        viewModel.mallMessages.observe(viewLifecycleOwner, ::onListChanged)
        viewModel.mallPage.observe(viewLifecycleOwner, ::onPageChanged)
        viewModel.errorMallMessage.observe(viewLifecycleOwner, ::onErrorChanged)
    }

    /**
     * Only an unread item is flipped and redrawn locally, then reported by id. A null id skips the
     * report.
     */
    private fun onMessageRead(item: UserMallMessage) {
        if (!item.isRead) {
            item.isRead = true
            binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
            item.id?.let { viewModel.updateMallMessageRead(id = it) }
        }
    }

    private fun onMessageOpened(item: UserMallMessage) {
        RichTextActivity.startWithMessageId(requireContext(), item.id)
    }

    /**
     * Retry reuses the refresh path and starts again from startPage.
     */
    private fun onRetryClicked(view: View) {
        onRefresh(binding.listView.binding.refreshLayout)
    }

    private fun onListChanged(list: List<UserMallMessage>) {
        val refreshDataHelper = binding.listView.refreshDataHelper
        // A refresh replaces the shown items, while a load-more appends the new page.
        if (isRefresh) refreshDataHelper.replaceItems(list) else refreshDataHelper.appendItems(list)
    }

    private fun onPageChanged(pageInfo: PageInfo?) {
        // A null page info leaves pagination as it was.
        if (pageInfo != null) binding.listView.refreshDataHelper.updatePagination(pageInfo)
    }

    private fun onErrorChanged(error: String?) {
        val refreshDataHelper = binding.listView.refreshDataHelper
        // A null error becomes empty text. Refresh failures reset the list, and load-more failures
        // go to handleError.
        if (isRefresh) refreshDataHelper.resetWithError(error ?: "") else refreshDataHelper.handleError(error ?: "")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        val refreshDataHelper = binding.listView.refreshDataHelper
        viewModel.getUserMallMessageList(page = refreshDataHelper.startPage, pageSize = refreshDataHelper.pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        val refreshDataHelper = binding.listView.refreshDataHelper
        // nextPage comes from the pagination that onPageChanged updates.
        viewModel.getUserMallMessageList(page = refreshDataHelper.nextPage, pageSize = refreshDataHelper.pageSize)
    }

    fun markAllRead() {
        // This returns early unless items is a List. Only the local read flags change before the
        // redraw, and nothing is reported to the view model.
        val list = binding.listView.refreshDataHelper.items as? List<UserMallMessage> ?: return
        list.forEach { it.isRead = true }
        binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
