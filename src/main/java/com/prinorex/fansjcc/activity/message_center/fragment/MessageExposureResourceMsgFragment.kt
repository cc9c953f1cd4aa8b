/*
 * Shows a paged list of exposure-resource messages held in the shared MessageViewModel and marks
 * them read locally and through the view model. onRefresh and onLoadMore set isRefresh before
 * asking the view model for a page, and three LiveData observers use that flag to route the
 * result: messages are replaced or appended, the page object updates pagination, and errors either
 * reset the list or go to the load-more error path. Because the observers read isRefresh when
 * results arrive, it must be set before each request.
 */
package com.prinorex.fansjcc.activity.message_center.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.message_center.MessageViewModel
import com.prinorex.fansjcc.adapter2.MessageAdapter
import com.prinorex.fansjcc.data.response.UserExposureResourceMessage
import com.prinorex.fansjcc.databinding.FragmentMessageMallBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.view.list.BaseListView

class MessageExposureResourceMsgFragment : BaseVMFragment<FragmentMessageMallBinding, MessageViewModel>(), BaseListView.OnRefreshLoadMoreListener {

    /**
     * Starts true, so the first result replaces the list and a first failure resets the list with
     * an error.
     */
    private var isRefresh = true

    override fun initView(v: View) {
        // The click callback acts only on unread items, so tapping an already-read message again
        // makes no further view model call.
        val adapter = MessageAdapter(binding.listView.refreshDataHelper.items as List<UserExposureResourceMessage>,
            { item -> // 更新最本地数据缓存中的message为已读
                if (!item.isRead) {
                    item.isRead = true
                    binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
                    // 同步message的已读状态
                    val id = item.id
                    // A null id leaves the message read locally without syncing the read state.
                    if (id != null) viewModel.updateExposureResourceMessageRead(id = id.toLong()) }
            })

        binding.listView.bindList(this, adapter, this)

        // Retrying from the no-network view goes through onRefresh, so it reloads from the start
        // page in replace mode.
        binding.listView.binding.statusView.setNoNetRefreshClickListener {
            onRefresh(binding.listView.binding.refreshLayout)
        }
        binding.listView.binding.statusView.setNoDataImg(requireContext().getDrawable(R.drawable.ic_no_data))
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")

        // For example, after onLoadMore the next page's messages are appended, while after a
        // pull-to-refresh they replace the whole list.
        viewModel.exposureResourceMessages.observe(viewLifecycleOwner, Observer { messages ->
            if (isRefresh) {
                binding.listView.refreshDataHelper.replaceItems(messages)
            } else {
                binding.listView.refreshDataHelper.appendItems(messages)
            }
        })

        viewModel.exposureResourcePage.observe(viewLifecycleOwner, Observer { page ->
            page?.let {
                binding.listView.refreshDataHelper.updatePagination(it)
            }
        })

        viewModel.errorExposureResourceMessage.observe(viewLifecycleOwner, Observer { error ->
            if (isRefresh) {
                // A null error is passed on as an empty string in both branches.
                binding.listView.refreshDataHelper.resetWithError(error ?: "")
            } else {
                binding.listView.refreshDataHelper.handleError(error ?: "")
            }
        })
    }

    override fun isSharedViewModel(): Boolean {
        return true
    }

    /**
     * Only flips the flags of the loaded items and redraws them, with no view model call; if the
     * items are not a list, it returns without doing anything.
     */
    fun markAllRead() {
        val items = binding.listView.refreshDataHelper.items as? List<UserExposureResourceMessage> ?: return
        items.forEach { item -> item.isRead = true }
        binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        val startPage = binding.listView.refreshDataHelper.startPage
        val pageSize = binding.listView.refreshDataHelper.pageSize
        viewModel.getUserExposureResourceMessageList(page = startPage, pageSize = pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        val nextPage = binding.listView.refreshDataHelper.nextPage
        val pageSize = binding.listView.refreshDataHelper.pageSize
        viewModel.getUserExposureResourceMessageList(page = nextPage, pageSize = pageSize)
    }
}
