/*
 * Shows the user's comment and review messages in a paged list backed by MessageViewModel.
 * onRefresh and onLoadMore set the refreshing flag before requesting a page. The observers in
 * initView read that flag to decide whether a result or error replaces the list or extends it,
 * while messagePage keeps the helper's paging state current. Tapping a row marks it read locally,
 * reports it and opens the related post or user; tapping the avatar opens the sender's page.
 */
package com.prinorex.fansjcc.activity.message_center.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.activity.message_center.MessageViewModel
import com.prinorex.fansjcc.adapter2.CommentReviewAdapter
import com.prinorex.fansjcc.data.response.CommentMsgItem
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.FragmentMessageReviewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.view.list.BaseListView

class MessageReviewFragment : BaseVMFragment<FragmentMessageReviewBinding, MessageViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    // true while reloading from the first page, false while loading more
    private var refreshing = true

    override fun isSharedViewModel(): Boolean = true

    override fun initView(view: View) {
        // An item whose isRead is anything but 1, null included, counts as unread. The row is
        // redrawn before the request so the change shows at once, and navigation happens whether
        // or not the item was already read.
        val onItemClick: (CommentMsgItem) -> Unit = { item ->
            if (item.isRead != 1) {
                val messageId = item.id
                item.isRead = 1
                binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
                // Without an id the item is marked read only on screen.
                if (messageId != null) {
                    viewModel.updateMessageRead(messageId.toLong())
                }
            }
            openRelatedItem(item)
        }

        val onAvatarClick: (CommentMsgItem) -> Unit = { openSourceUser(it) }

        // The adapter is built over the helper's items list, the same list markAllRead walks.
        val adapter = CommentReviewAdapter(
            binding.listView.refreshDataHelper.items as List<CommentMsgItem>,
            onItemClick,
            onAvatarClick
        )

        binding.listView.bindList(this, adapter, this)
        // A tap on the no-network state runs a full reload from the start page.
        binding.listView.binding.statusView.setNoNetRefreshClickListener {
            onRefresh(binding.listView.binding.refreshLayout)
        }
        binding.listView.binding.statusView.setNoDataImg(
            requireContext().getDrawable(R.drawable.img_no_data)
        )
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")

        viewModel.messageItems.observe(viewLifecycleOwner, Observer { items ->
            val helper = binding.listView.refreshDataHelper
            // Example: pull-to-refresh sets refreshing to true, so the returned page replaces the
            // list; load-more sets it to false, so the page is appended.
            if (refreshing) {
                helper.replaceItems(items)
            } else {
                helper.appendItems(items)
            }
        })

        viewModel.messagePage.observe(viewLifecycleOwner, Observer { page ->
            if (page != null) {
                binding.listView.refreshDataHelper.updatePagination(page)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { msg ->
            val helper = binding.listView.refreshDataHelper
            if (refreshing) {
                helper.resetWithError(msg ?: "")
            } else {
                helper.handleError(msg ?: "")
            }
        })
    }

    fun markAllRead() {
        // Returns quietly if the helper's items can't be cast to a list. Flags change only in
        // memory, and no read request is sent.
        val items = binding.listView.refreshDataHelper.items as? List<CommentMsgItem> ?: return
        items.forEach { it.isRead = 1 }
        binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Set before the request so the observers apply its result as a replacement.
        refreshing = true
        val helper = binding.listView.refreshDataHelper
        viewModel.getUserMessageListV2(0, helper.startPage, helper.pageSize, null)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        val helper = binding.listView.refreshDataHelper
        // Requests the helper's next page with the same page size and arguments as onRefresh.
        viewModel.getUserMessageListV2(0, helper.nextPage, helper.pageSize, null)
    }

    private fun openRelatedItem(item: CommentMsgItem) {
        // Related type 6 opens the user's home page from userId; any other type opens the post
        // detail from relatedInformationId. A missing or blank id opens nothing.
        if (item.relatedType != 6) {
            val relatedId = item.relatedInformationId ?: return
            NewsDetailActivity.launchById(requireContext(), PostItemResponse().apply {
                id = relatedId.toString()
            })
        } else {
            val targetId = item.userId?.toString()?.takeIf { it.isNotBlank() }
            if (targetId != null) {
                Navigator.openUserHomePage(requireContext(), targetId)
            }
        }
    }

    /**
     * Opens the sender's home page from sourceUserId; a null or blank id does nothing.
     */
    private fun openSourceUser(item: CommentMsgItem) {
        val sourceUserId = item.sourceUserId?.toString()?.takeIf { it.isNotBlank() }
        if (sourceUserId != null) {
            Navigator.openHomePageByIds(requireContext(), sourceUserId, null)
        }
    }
}
