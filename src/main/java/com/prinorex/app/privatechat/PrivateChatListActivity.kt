/*
 * Displays a pull-to-refresh list of chat conversations that is driven by
 * PrivateChatListViewModel. The view model's conversations, loadState and error LiveData feed the
 * adapter, the refresh layout and the status view. The adapter's callbacks go the other way,
 * becoming chat launches, mute and pin toggles, and a confirm-then-delete dialog. Listening starts
 * in initData and stops in onDestroy. Logout and user-info events from LoginManager are forwarded
 * to the view model as onAccountChanged.
 */
package com.prinorex.app.privatechat

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.chat.ConversationListAdapter
import com.prinorex.fansjcc.chat.PrivateChatLauncher
import com.prinorex.fansjcc.databinding.ActivityPrivateChatListBinding
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.im.model.IMConversationItem
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class PrivateChatListActivity : BaseVMActivity<ActivityPrivateChatListBinding, PrivateChatListViewModel>(),
    com.scwang.smart.refresh.layout.listener.OnRefreshListener,
    com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    /**
     * This is assigned only in initView, so the observers in initListener rely on initView having
     * already run; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ConversationListAdapter

    /**
     * Logout and profile changes are handled identically: the view model is only told that the
     * account changed, and the UserInfo itself is not passed on.
     */
    private val accountListener = object : LoginManager.UserInfoListener {
        override fun onLoggedOut() {
            viewModel.onAccountChanged()
        }

        override fun onUserInfoChanged(info: UserInfo) {
            viewModel.onAccountChanged()
        }
    }

    override fun initData() {
        viewModel.startListening()
        // This passes showLoading = true and ignores the Boolean result, unlike pull-to-refresh in
        // onRefresh, which passes false and checks it.
        viewModel.refresh(showLoading = true)
    }

    override fun initListener() {
        viewModel.conversations.observe(this) {
            // A null list is shown as an empty one, so the adapter is cleared rather than left
            // holding stale rows.
            adapter.replaceItems(it.orEmpty())
        }

        viewModel.loadState.observe(this) {
            // Null states are ignored, so the layout keeps whatever state was applied last.
            it?.let(::applyLoadState)
        }

        viewModel.error.observe(this) {
            // Null or blank messages produce no toast.
            if (!it.isNullOrBlank()) {
                ToastUtils2.showShort(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = ConversationListAdapter(
            onClick = { openPrivateChat(it) },
            onMute = { viewModel.toggleMute(it) },
            onPin = { viewModel.togglePin(it) },
            onDelete = { showDeleteDialog(it) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)

        binding.statusView.setNoDataMainText(getString(R.string.Ad))
        binding.statusView.setNoNetRefreshClickListener { binding.refreshLayout.autoRefresh() }

        LoginManager.getInstance().registerListener(this, this, accountListener)
    }

    /**
     * Maps one LoadState onto the refresh layout and the status view. For example, empty=false,
     * noMore=true, refresh=false finishes load-more, marks that there is no more data and shows
     * the list content. It does nothing once the activity is finishing, and any exception is
     * logged rather than thrown.
     */
    fun applyLoadState(state: PrivateChatListViewModel.LoadState) {
        if (isFinishing) return
        try {
            if (state.empty) {
                // An empty result leaves the refresh layout alone when it is silent, unless isRefreshing
                // reports true; a non-silent empty result always calls finishRefresh().
                if (!state.silent || binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // This runs for both branches, so a later state with noMore=false turns loading more
            // back on.
            binding.refreshLayout.setNoMoreData(state.noMore)

            // Placeholder view when there is nothing to show, otherwise the list itself
            if (state.refresh) {
                // NO_NET's retry click calls autoRefresh() on the refresh layout (see initView).
                binding.statusView.changeStatus(if (state.success) Status.NO_DATA else Status.NO_NET)
            } else {
                binding.statusView.changeStatus(Status.CONTENT_VIEW)
            }
        } catch (e: Throwable) {
            Log.e("PrivateChatList", "applyLoadState failed", e)
        }
    }

    /**
     * The dialog is dismissed before the deletion request, and only the confirm button deletes the
     * conversation.
     */
    fun showDeleteDialog(item: IMConversationItem) {
        DialogHelper.createRoundedCommonDialog(
            this,
            getString(R.string.pd),
            getString(R.string.od),
            getString(R.string.p1),
            getString(R.string.nd),
            true,
            object : DialogCallback {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    viewModel.deleteConversation(item)
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // A false return gets finishRefresh() here directly, because otherwise only applyLoadState calls it.
        if (!viewModel.refresh(showLoading = false)) {
            refreshLayout.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Finishing the load-more footer is left to applyLoadState, which calls finishLoadMore for
        // non-empty states.
        viewModel.loadMore()
    }

    /**
     * The chat is keyed by the item's peerUserId, and its showName and faceUrl are passed through
     * as nickname and faceUrl.
     */
    fun openPrivateChat(item: IMConversationItem) {
        PrivateChatLauncher.startChatWithUserId(
            context = this,
            userId = item.peerUserId,
            nickname = item.showName,
            faceUrl = item.faceUrl
        )
    }

    override fun onDestroy() {
        // Pairs with startListening in initData; it runs before super.onDestroy.
        viewModel.stopListening()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, in addition to the refresh in initData.
        viewModel.refresh(showLoading = true)
    }
}
