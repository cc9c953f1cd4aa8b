package com.prinorex.fansjcc.chat

import android.os.Handler
import android.os.Looper
import com.prinorex.fansjcc.im.ConversationManager
import com.prinorex.fansjcc.view.dateline.DataItemVIew
import com.tencent.imsdk.v2.V2TIMManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the private-chat unread count on the Message tab's private-chat entry. Attached entries
 * follow the IM conversations while IM is logged in; stopAll shows zero (logout, account switch),
 * stop re-reads the count (after a conversation is marked read), resumeAll and release re-read it
 * once IM has logged in again.
 */
object AudioPlayer {

    private val views = CopyOnWriteArrayList<WeakReference<DataItemVIew>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val conversationListener = ConversationManager.ConversationListener { refreshAll() }

    @JvmStatic
    fun attach(view: DataItemVIew?) {
        if (view == null) return
        if (views.none { it.get() === view }) {
            views.add(WeakReference(view))
        }
        ConversationManager.getInstance().addListener(conversationListener)
        refresh(view)
    }

    @JvmStatic
    fun detach(view: DataItemVIew?) {
        views.removeAll { it.get() == null || it.get() === view }
        if (views.isEmpty()) {
            ConversationManager.getInstance().removeListener(conversationListener)
        }
    }

    @JvmStatic
    fun refresh(view: DataItemVIew?) {
        if (view == null) return
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            show(view, 0)
            return
        }
        ConversationManager.getInstance().getTotalUnreadCount { count -> show(view, count) }
    }

    @JvmStatic
    fun stop() {
        refreshAll()
    }

    @JvmStatic
    fun stopAll() {
        for (ref in views) {
            ref.get()?.let { show(it, 0) }
        }
    }

    @JvmStatic
    fun resumeAll() {
        refreshAll()
    }

    @JvmStatic
    fun release() {
        refreshAll()
    }

    private fun refreshAll() {
        for (ref in views) {
            ref.get()?.let { refresh(it) }
        }
    }

    private fun show(view: DataItemVIew, count: Int) {
        mainHandler.post { view.setUnReadMessage(count) }
    }
}
