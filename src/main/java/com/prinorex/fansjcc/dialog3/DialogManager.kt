/*
 * Queues dialogs for one activity and shows them one at a time, largest priority first. enqueue
 * offers a valid request and calls showNext if nothing is showing. The dismiss listener set in
 * showDialog leads to onDismissed, which clears currentRequest and posts showNext, so each
 * dismissal pulls in the next request.
 */
package com.prinorex.fansjcc.dialog3

import android.app.Activity
import android.content.DialogInterface
import android.util.Log
import android.app.Dialog
import java.lang.ref.WeakReference
import java.util.PriorityQueue

/**
 * 一个用于在单个Activity宿主中统一管理弹窗的优先级队列的管理器。
 *
 */
class DialogManager(private val hostActivity: Activity) {

    private val hostRef = WeakReference(hostActivity)

    // 优先级队列，存放等待显示的弹窗请求。
    private val queue = PriorityQueue<DialogRequest>()

    // 当前正在显示的实际弹窗对象。
    private var currentRequest: DialogRequest? = null

    // 初始化标志，防止 init() 被多次调用导致逻辑重复。
    private var initialized = false

    /**
     * 初始化方法。
     * 标记管理器为已初始化状态。
     */
    fun init() {
        if (initialized) return
        initialized = true
        Log.d("DialogManager", "DialogManager initialized for ${hostActivity.javaClass.simpleName}")
    }

    /**
     * 接收普通弹窗的入队请求。
     */
    fun enqueue(request: DialogRequest) {
        if (!initialized) {
            Log.w("DialogManager", "DialogManager not initialized, ignoring request: ${request.tag}")
            return
        }

        val activity = hostRef.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Log.w("DialogManager", "Activity is invalid, ignoring request: ${request.tag}")
            return
        }

        // 防止将正在显示或已在队列中的弹窗重复入队
        if (queue.any { it.tag == request.tag } || currentRequest?.tag == request.tag) {
            Log.d("DialogManager", "Request with tag ${request.tag} already exists, ignoring duplicate")
            return
        }

        Log.d("DialogManager", "Adding request: $request")
        queue.offer(request)

        // 如果当前没有弹窗正在显示，就立即尝试显示队列中的下一个。
        if (currentRequest == null) {
            showNext()
        } else {
            Log.d("DialogManager", "A dialog is currently showing [${currentRequest?.tag}], new request [${request.tag}] queued.")
        }
    }

    /**
     * 接收Fragment弹窗的入队请求。
     */
    fun enqueueFragment(priority: Int, dialog: Dialog, tag: String, fragmentName: String) {
        // An empty tag becomes a time-based one. Two empty-tag requests made in the same
        // millisecond therefore share a tag, and the second is dropped as a duplicate.
        val finalTag = if (tag.isEmpty()) "fragment_${System.currentTimeMillis()}" else tag
        val request = DialogRequest(priority, dialog, finalTag, "Fragment: $fragmentName")
        enqueue(request)
    }

    /**
     * 清空并取消所有排队和正在显示的弹窗。
     */
    fun clearAll() {
        Log.d("DialogManager", "Clearing dialog manager")
        queue.clear()
        currentRequest?.dialog?.dismiss()
        currentRequest = null
    }

    /**
     * 【核心】弹窗被销毁后的回调。
     * 由弹窗的 OnDismissListener 调用。
     */
    fun onDismissed(tag: String) {
        Log.d("DialogManager", "Dialog dismissed callback: $tag")

        // 只有当被销毁的是当前弹窗时，才清空 currentRequest
        if (currentRequest?.tag == tag) {
            currentRequest = null
        }

        // 使用 post 将 showNext() 推迟到主线程消息循环的下一轮。
        hostActivity.window?.decorView?.post {
            showNext()
        }
    }

    /**
     * 尝试从队列中取出并显示下一个弹窗。
     */
    private fun showNext() {
        val activity = hostRef.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            queue.clear() // Activity无效时清空队列
            return
        }

        // 如果已经有弹窗在显示，则不执行任何操作。
        currentRequest?.let {
            Log.d("DialogManager", "Cannot show next dialog. A dialog [${it.tag}] is already showing.")
            return
        }

        // poll takes the head, which by DialogRequest.compareTo is the request with the largest
        // priority number.
        val nextRequest = queue.poll()
        if (nextRequest == null) {
            Log.d("DialogManager", "Queue is empty. No dialog to show.")
            return
        }

        showDialog(nextRequest)
    }

    /**
     * 显示一个具体的弹窗。
     */
    private fun showDialog(request: DialogRequest) {
        val activity = hostRef.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Log.w("DialogManager", "Cannot show dialog, activity is invalid")
            return
        }

        try {
            Log.d("DialogManager", "Showing dialog: ${request.tag}")

            // 设置监听器，当弹窗消失时，会调用this.onDismissed()
            request.dialog.setOnDismissListener { onDialogDismissed(request, this, it) }

            // 设置通用属性
            request.dialog.setCancelable(true)

            // 显示弹窗并更新当前弹窗状态
            request.dialog.show()
            // currentRequest is set only after show returns, so a show that throws never leaves
            // the manager stuck on a dialog that is not on screen.
            currentRequest = request
        } catch (e: Exception) {
            Log.e("DialogManager", "Failed to show dialog: ${request.tag}", e)
            // 重置状态并尝试显示下一个
            currentRequest = null
            // The failed request is not requeued; the manager moves straight on to the next one.
            showNext()
        }
    }
    private fun onDialogDismissed(request: DialogRequest, manager: DialogManager, di: DialogInterface) {
        Log.d("DialogManager", "Dialog dismissed: ${request.tag}")
        manager.onDismissed(request.tag)
    }

    companion object
}
