/*
 * Lists interaction messages page by page from the shared MessageViewModel, marks tapped messages
 * read and opens the screen that matches each message. onRefresh and onLoadMore set isRefresh
 * before requesting a page, and the observers read it to choose between replacing and appending
 * results, or between resetting and handling an error. A tap on a message goes through
 * navigateToTarget, which branches on relatedType. A tap on the sender goes to
 * openSourceUserProfile.
 */
package com.prinorex.fansjcc.activity.message_center.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.activity.message_center.MessageViewModel
import com.prinorex.fansjcc.adapter2.CommentMsgAdapter
import com.prinorex.fansjcc.data.response.CommentMsgItem
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.FragmentMessageReviewBinding
import com.prinorex.fansjcc.mention.CommentMessageClassifier
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.starlightnews.detail.StarLightNewsDetailActivity
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.view.list.BaseListView

class MessageInteractionFragment : BaseVMFragment<FragmentMessageReviewBinding, MessageViewModel>(), BaseListView.OnRefreshLoadMoreListener {

    /**
     * Read by the observers when results arrive, so each request sets it first.
     */
    private var isRefresh = true

    override fun initView(v: View) {
        // The first callback handles taps on a message, where isRead 1 means read, and it
        // navigates even when the message was already read. The second callback handles taps on
        // the message's sender.
        val adapter = CommentMsgAdapter(binding.listView.refreshDataHelper.items as MutableList<CommentMsgItem>, { item ->
            val id = item.id
            // 更新最本地数据缓存中的message为已读
            if (item.isRead != 1) {
                item.isRead = 1
                binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
                // 同步message的已读状态
                id?.let { viewModel.updateMessageRead(it.toLong()) }
            }
            // 根据消息类型跳转
            navigateToTarget(item)
        }, { item ->
            // 跳转到消息发送者的主页
            openSourceUserProfile(item)
        })

        binding.listView.bindList(this, adapter, this)

        // Retrying from the no-network view reloads from the start page in replace mode.
        binding.listView.binding.statusView.setNoNetRefreshClickListener {
            onRefresh(binding.listView.binding.refreshLayout)
        }
        binding.listView.binding.statusView.setNoDataImg(requireContext().getDrawable(R.drawable.ic_no_data))
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")

        viewModel.messageItems.observe(viewLifecycleOwner, Observer { messages ->
            if (isRefresh) {
                binding.listView.refreshDataHelper.replaceItems(messages)
            } else {
                binding.listView.refreshDataHelper.appendItems(messages)
            }
        })
        
        viewModel.messagePage.observe(viewLifecycleOwner, Observer { page ->
            page?.let {
                binding.listView.refreshDataHelper.updatePagination(it)
            }
        })

        // A null error is passed on as an empty string.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            if (isRefresh) {
                binding.listView.refreshDataHelper.resetWithError(error ?: "")
            } else {
                binding.listView.refreshDataHelper.handleError(error ?: "")
            }
        })
    }

    override fun isSharedViewModel(): Boolean {
        return true
    }

    private fun navigateToTarget(item: CommentMsgItem) {
        // Types 1 and 4 open news detail, 6 and 7 open the user's home page, 8 and 9 open
        // starlight news detail, and any other type opens news detail by id.
        when (item.relatedType) {
            1, 4 -> {
                val unavailable = isInformationUnavailable(item)
                val newsId = validRelatedInformationId(item)
                // 没有有效的资讯id时，仅在资讯不可用的情况下以"0"继续跳转
                if (newsId == null && !unavailable) return
                showDeletedToastIfNeeded(item)
                NewsDetailActivity.launchWithFlag(requireContext(), PostItemResponse(newsId ?: "0"), unavailable)
            }
            6, 7 -> {
                // 跳转到用户主页
                val userId = item.userId?.toString()?.takeIf { it.isNotBlank() }
                // A null or blank userId opens nothing.
                if (!userId.isNullOrBlank()) {
                    Navigator.openUserHomePage(requireContext(), userId)
                }
            }
            8, 9 -> {
                val unavailable = isInformationUnavailable(item)
                val newsId = validRelatedInformationId(item)
                // 没有有效的资讯id时，仅在资讯不可用的情况下以"0"继续跳转
                if (newsId == null && !unavailable) return
                showDeletedToastIfNeeded(item)
                StarLightNewsDetailActivity.startWithFlag(requireContext(), newsId ?: "0", unavailable)
            }
            else -> {
                // Unlike the branches above, this branch skips the status check and the deleted
                // toast, and it returns only when the id is null.
                val newsId = item.relatedInformationId ?: return
                // 包装成PostItemResponse
                val response = PostItemResponse()
                response.id = newsId.toString()
                NewsDetailActivity.launchById(requireContext(), response)
            }
        }
    }

    private fun isInformationUnavailable(item: CommentMsgItem): Boolean {
        // Only the status values -1 and 1 count as unavailable; any other value, null included,
        // counts as available.
        return item.informationStatus == -1 || item.informationStatus == 1
    }

    /**
     * Changes only the local isRead flags and redraws the list; the view model is not told.
     */
    fun markAllRead() {
        val items = binding.listView.refreshDataHelper.items as? List<CommentMsgItem> ?: return
        items.forEach { item -> item.isRead = 1 }
        binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun showDeletedToastIfNeeded(item: CommentMsgItem) {
        if (!CommentMessageClassifier.isDeleted(item)) return
        // The toast is posted 100 ms later on the fragment's view; if the view is null nothing is
        // shown, and the isAdded check drops the toast if the fragment was detached in the
        // meantime.
        view?.postDelayed({
            if (!isAdded) return@postDelayed
            ToastUtils2.showShort("该评论已删除")
        }, 100L)
    }

    private fun openSourceUserProfile(item: CommentMsgItem) {
        // Returns without navigating when the sender id is missing or blank.
        val sourceUserId = item.sourceUserId?.toString()?.takeIf { it.isNotBlank() } ?: return
        Navigator.openHomePageByIds(requireContext(), sourceUserId, null)
    }

    private fun validRelatedInformationId(item: CommentMsgItem): String? {
        // Rejects both a blank id and the literal text "null".
        return item.relatedInformationId?.toString()?.takeIf { it.isNotBlank() && it != "null" }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        val startPage = binding.listView.refreshDataHelper.startPage
        val pageSize = binding.listView.refreshDataHelper.pageSize
        viewModel.getInteractionMessageList(page = startPage, pageSize = pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // nextPage comes from the pagination state that the messagePage observer keeps up to date.
        val nextPage = binding.listView.refreshDataHelper.nextPage
        val pageSize = binding.listView.refreshDataHelper.pageSize
        viewModel.getInteractionMessageList(page = nextPage, pageSize = pageSize)
    }
}
