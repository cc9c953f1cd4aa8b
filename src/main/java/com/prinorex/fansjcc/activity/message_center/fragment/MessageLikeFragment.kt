/*
 * Shows a paged list of CommentMsgItem messages fetched through getUserMessageListV2, and sends
 * taps to a post detail screen or a user's home page. onRefresh and onLoadMore start each request.
 * The observers set up in initView pass the resulting list, page info or error to the list view's
 * refreshDataHelper. The isRefresh flag links the two halves: it is set when a request starts and
 * read when the answer arrives, so results either replace the list or extend it.
 */
package com.prinorex.fansjcc.activity.message_center.fragment

import android.view.View
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.activity.message_center.MessageViewModel
import com.prinorex.fansjcc.adapter2.MessageLikeAdapter
import com.prinorex.fansjcc.data.response.CommentMsgItem
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.FragmentMessageLikeBinding
import com.prinorex.fansjcc.pagedata.PageInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.blankj.utilcode.util.StringUtils
import com.prinorex.fansjcc.view.list.BaseListView

class MessageLikeFragment : BaseVMFragment<FragmentMessageLikeBinding, MessageViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    /**
     * This flag must be set before each request is sent, because the observers read it to tell a
     * first-page answer from a later one.
     */
    private var isRefresh = true

    override fun isSharedViewModel(): Boolean = true

    override fun initView(view: View) {
        // The helper's items are cast to the element type without a check.
        val adapter = MessageLikeAdapter(
            binding.listView.refreshDataHelper.items as List<CommentMsgItem>,
            ::onItemClicked,
            ::onUserClicked
        )
        binding.listView.bindList(this@MessageLikeFragment, adapter, this)

        binding.listView.binding.statusView.setNoNetRefreshClickListener(::onRetryClicked)
        binding.listView.binding.statusView.setNoDataImg(requireContext().getDrawable(R.drawable.img_message_like_empty))
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")

        viewModel.messageItems.observe(viewLifecycleOwner, ::onListChanged)
        viewModel.messagePage.observe(viewLifecycleOwner, ::onPageChanged)
        viewModel.errorMessage.observe(viewLifecycleOwner, ::onErrorChanged)
    }

    /**
     * Any isRead other than 1, including null, counts as unread. The item is marked and redrawn at
     * once, then reported by id. An already read item skips both steps, and the related target
     * opens in either case.
     */
    private fun onItemClicked(item: CommentMsgItem) {
        val isRead = item.isRead
        if (isRead != 1) {
            val id = item.id
            item.isRead = 1
            binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
            // A null id leaves the item shown as read but sends no report.
            id?.let { viewModel.updateMessageRead(id = it.toLong()) }
        }
        openRelated(item = item)
    }

    private fun onUserClicked(item: CommentMsgItem) {
        openSourceUser(item)
    }

    /**
     * Retry goes through the refresh path, so it reloads from startPage and replaces the list.
     */
    private fun onRetryClicked(view: View) {
        onRefresh(binding.listView.binding.refreshLayout)
    }

    private fun onListChanged(list: List<CommentMsgItem>) {
        val refreshDataHelper = binding.listView.refreshDataHelper
        if (isRefresh) refreshDataHelper.replaceItems(list) else refreshDataHelper.appendItems(list)
    }

    private fun onPageChanged(pageInfo: PageInfo?) {
        // A null page info keeps the current pagination.
        if (pageInfo != null) binding.listView.refreshDataHelper.updatePagination(pageInfo)
    }

    private fun onErrorChanged(error: String?) {
        val refreshDataHelper = binding.listView.refreshDataHelper
        // A null error is passed as empty text. A refresh failure resets the list, while a
        // load-more failure goes to handleError.
        if (isRefresh) refreshDataHelper.resetWithError(error ?: "") else refreshDataHelper.handleError(error ?: "")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        val refreshDataHelper = binding.listView.refreshDataHelper
        viewModel.getUserMessageListV2(
            type = 1,
            page = refreshDataHelper.startPage,
            pageSize = refreshDataHelper.pageSize
        )
    }

    /**
     * nextPage depends on the pagination that onPageChanged keeps current.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        val refreshDataHelper = binding.listView.refreshDataHelper
        viewModel.getUserMessageListV2(
            type = 1,
            page = refreshDataHelper.nextPage,
            pageSize = refreshDataHelper.pageSize
        )
    }

    private fun openRelated(item: CommentMsgItem) {
        val type = item.relatedType
        // Related types 6 and 7 lead to a user's page instead of a post
        if (type == 6 || type == 7) {
            // A missing or empty user id opens nothing.
            val userId = item.userId?.toString()?.takeIf { !StringUtils.isEmpty(it) }
            userId?.let { Navigator.openUserHomePage(requireContext(), it) }
        } else {
            // Without a related id, nothing opens.
            val relatedId = item.relatedInformationId ?: return
            val post = PostItemResponse().apply { id = relatedId.toString() }
            NewsDetailActivity.launchById(requireContext(), post)
        }
    }

    fun markAllRead() {
        // as? checks only that items is a List, because element types are erased. Only local flags
        // change here, and no read report reaches the view model.
        val list = binding.listView.refreshDataHelper.items as? List<CommentMsgItem> ?: return
        list.forEach { it.isRead = 1 }
        binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun openSourceUser(item: CommentMsgItem) {
        // This uses sourceUserId, not the userId used in openRelated. It opens nothing when the id
        // is missing or empty.
        val userId = item.sourceUserId?.toString()?.takeIf { !StringUtils.isEmpty(it) }
        userId?.let { Navigator.openHomePageByIds(requireContext(), it, null) }
    }
}
