package com.prinorex.app.privatechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.im.ConversationManager
import com.prinorex.im.model.IMConversationItem
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Private-chat conversation list: pages through the IM conversations, follows their changes while
 * listening, and mutes, pins or deletes one conversation.
 */
class PrivateChatListViewModel : BaseViewModel() {

    /**
     * Outcome of one load. [empty] marks a load of the first page (the list was started from
     * empty, so the refresh header is finished; a later page finishes the footer). [refresh] is
     * set when nothing is left to show, so the placeholder replaces the list: NO_DATA after a
     * [success], NO_NET after a failure. [silent] marks a load nobody asked to see.
     */
    data class LoadState(
        val empty: Boolean,
        val silent: Boolean,
        val noMore: Boolean,
        val refresh: Boolean,
        val success: Boolean
    )

    private val _conversations = MutableLiveData<List<IMConversationItem>?>()
    val conversations: LiveData<List<IMConversationItem>?> = _conversations

    private val _loadState = MutableLiveData<LoadState?>()
    val loadState: LiveData<LoadState?> = _loadState

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private val items = mutableListOf<IMConversationItem>()
    private var nextSeq = 0L
    private var finished = false
    private var loading = false
    private var generation = 0
    private var pendingRefresh = false

    private val conversationListener = ConversationManager.ConversationListener { if (!refresh(showLoading = false)) pendingRefresh = true }

    fun startListening() {
        ConversationManager.getInstance().addListener(conversationListener)
    }

    fun stopListening() {
        ConversationManager.getInstance().removeListener(conversationListener)
    }

    /** The account changed: the old list goes at once and the new account's list is loaded. */
    fun onAccountChanged() {
        generation++
        loading = false
        items.clear()
        nextSeq = 0L
        finished = false
        _conversations.postValue(emptyList())
        refresh(showLoading = true)
    }

    /**
     * Reloads the first page. Returns false when no load was started (one is already running), so
     * no load state will follow for this call.
     */
    fun refresh(showLoading: Boolean): Boolean {
        if (loading) return false
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            items.clear()
            _conversations.postValue(emptyList())
            _loadState.postValue(LoadState(empty = true, silent = !showLoading, noMore = true, refresh = true, success = false))
            return true
        }
        load(0L, firstPage = true, silent = !showLoading)
        return true
    }

    fun loadMore() {
        if (loading) return
        if (finished) {
            _loadState.postValue(LoadState(empty = false, silent = false, noMore = true, refresh = items.isEmpty(), success = true))
            return
        }
        load(nextSeq, firstPage = false, silent = false)
    }

    private fun load(seq: Long, firstPage: Boolean, silent: Boolean) {
        loading = true
        val gen = generation
        ConversationManager.getInstance().fetchConversationPage(seq, PAGE_SIZE, object : V2TIMValueCallback<ConversationManager.ConversationPage> {
            override fun onSuccess(page: ConversationManager.ConversationPage) {
                if (gen != generation) return
                loading = false
                if (firstPage) items.clear()
                items.addAll(page.items)
                nextSeq = page.nextSeq
                finished = page.finished
                _conversations.postValue(items.toList())
                _loadState.postValue(LoadState(firstPage, silent, finished, items.isEmpty(), true))
                runPendingRefresh()
            }

            override fun onError(code: Int, desc: String?) {
                if (gen != generation) return
                loading = false
                if (!silent) _error.postValue(desc)
                _loadState.postValue(LoadState(firstPage, silent, finished, items.isEmpty(), false))
                runPendingRefresh()
            }
        })
    }

    private fun runPendingRefresh() {
        if (!pendingRefresh) return
        pendingRefresh = false
        refresh(showLoading = false)
    }

    fun toggleMute(item: IMConversationItem) {
        ConversationManager.getInstance().setMuted(item.peerUserId, !item.isMuted, reloadCallback())
    }

    fun togglePin(item: IMConversationItem) {
        ConversationManager.getInstance().pinConversation(ConversationManager.getConversationId(item), !item.isPinned, reloadCallback())
    }

    fun deleteConversation(item: IMConversationItem) {
        ConversationManager.getInstance().deleteConversation(ConversationManager.getConversationId(item), reloadCallback())
    }

    private fun reloadCallback() = object : V2TIMCallback {
        override fun onSuccess() {
            refresh(showLoading = false)
        }

        override fun onError(code: Int, desc: String?) {
            _error.postValue(desc)
        }
    }

    override fun onCleared() {
        stopListening()
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
