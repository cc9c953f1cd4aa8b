/*
 * Relays the result of marking one exposure-resource message read: failure passes false and the
 * server message to the optional callback, while success toasts any message, refetches the unread
 * count, then passes true.
 */
package com.prinorex.fansjcc.activity.message_center

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.image.UnreadMessageLoader
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class ExposureReadCallback(private val callback: Function2<Boolean, String?, Unit>?) : DataCallBack<Any>() {
    override fun onFailed(code: Int, msg: String?) {
        callback?.invoke(false, msg)
    }

    override fun onError(pageInfo: PageInfo?) {
    }

    override fun onDataResult(data: Any?, msg: String?) {
        msg?.let { ToastUtils2.showLong(it) }
        UnreadMessageLoader.fetchUnreadCount()
        callback?.invoke(true, msg)
    }
}
