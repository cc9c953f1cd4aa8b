/*
 * Shows system notices in a paged list backed by MessageViewModel, using the same refreshing-flag
 * scheme as the review list. onRefresh and onLoadMore set the flag before requesting a page, and
 * the observers replace or append items and route errors by it. Tapping an unread notice marks it
 * read and, if its reward was unclaimed, claimed; the view model is then asked to mark it read,
 * and any returned rewards are shown in a dialog. markAllRead flips both flags on loaded items
 * without any request.
 */
package com.prinorex.fansjcc.activity.message_center.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.message_center.MessageViewModel
import com.prinorex.fansjcc.activity.message_center.RichTextActivity
import com.prinorex.fansjcc.adapter2.SystemMessageAdapter
import com.prinorex.fansjcc.data.response.UserSystemMessageResponse
import com.prinorex.fansjcc.databinding.FragmentMessageSystemBinding
import com.prinorex.fansjcc.dialog2.RewardSuccessDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.view.list.BaseListView

class MessageSystemMsgFragment : BaseVMFragment<FragmentMessageSystemBinding, MessageViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {

    // true while reloading from the first page, false while loading more
    private var refreshing = true

    private var adapter: SystemMessageAdapter? = null

    override fun isSharedViewModel(): Boolean = true

    override fun initView(view: View) {
        // Both needs are captured before the flags change, since the later callback relies on
        // needReward. Only isGetReward exactly 0 counts as an unclaimed reward, so null leaves it
        // untouched.
        val onItemClick: (UserSystemMessageResponse) -> Unit = onItemClick@{ item ->
            val needRead = item.isRead != 1
            val needReward = item.isGetReward == 0
            // Already-read notices do nothing at all on tap: no read request and no navigation.
            if (!needRead) {
                return@onItemClick
            }
            item.isRead = 1
            // Reading a message with an unclaimed reward also claims it
            if (needReward) {
                item.isGetReward = 1
            }
            binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()

            val messageId = item.id
            if (messageId != null) {
                // The dialog appears only when the request succeeded, a reward was pending before
                // the tap, the reward list is non-empty and the fragment is still attached to an
                // activity. A failed request still leaves the item shown as read and claimed.
                viewModel.updateMessageRead(messageId) { success, rewards ->
                    if (success && needReward && rewards != null && rewards.isNotEmpty()) {
                        val act = activity
                        if (act != null) {
                            RewardSuccessDialog.showRewardDialog(act, rewards)
                        }
                    }
                }
            }
        }

        // Opens regardless of read state and passes the id as is, even when null.
        val onContentClick: (UserSystemMessageResponse) -> Unit = { item ->
            RichTextActivity.startWithMessageId(requireContext(), item.id)
        }

        val messageAdapter = SystemMessageAdapter(
            binding.listView.refreshDataHelper.items as List<UserSystemMessageResponse>,
            onItemClick,
            onContentClick
        )
        adapter = messageAdapter

        binding.listView.bindList(this, messageAdapter, this)
        binding.listView.binding.statusView.setNoNetRefreshClickListener {
            onRefresh(binding.listView.binding.refreshLayout)
        }
        binding.listView.binding.statusView.setNoDataImg(
            requireContext().getDrawable(R.drawable.img_no_data)
        )
        binding.listView.binding.statusView.setNoDataMainText("暂无数据")

        viewModel.systemMessages.observe(viewLifecycleOwner, Observer { items ->
            val helper = binding.listView.refreshDataHelper
            // Example: a refresh (refreshing true) replaces the list with the first page; a
            // load-more (false) appends the next page to what is already loaded.
            if (refreshing) {
                helper.replaceItems(items)
            } else {
                helper.appendItems(items)
            }
        })

        viewModel.systemPage.observe(viewLifecycleOwner, Observer { page ->
            if (page != null) {
                binding.listView.refreshDataHelper.updatePagination(page)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { msg ->
            val helper = binding.listView.refreshDataHelper
            // Errors use the same flag, so an error is handled as a reload failure or a load-more
            // failure depending on which request ran last.
            if (refreshing) {
                helper.resetWithError(msg ?: "")
            } else {
                helper.handleError(msg ?: "")
            }
        })
    }

    fun markAllRead() {
        // The safe cast returns early if items is not a list. Setting isGetReward here only
        // changes the display and shows no reward dialog.
        val items = binding.listView.refreshDataHelper.items as? List<UserSystemMessageResponse> ?: return
        items.forEach {
            it.isRead = 1
            it.isGetReward = 1
        }
        binding.listView.binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Set before the request so the observers treat its result as a fresh first page.
        refreshing = true
        val helper = binding.listView.refreshDataHelper
        viewModel.getUserSystemMessageList(helper.startPage, helper.pageSize, null)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        val helper = binding.listView.refreshDataHelper
        // Asks for the helper's next page at the same page size.
        viewModel.getUserSystemMessageList(helper.nextPage, helper.pageSize, null)
    }
}
