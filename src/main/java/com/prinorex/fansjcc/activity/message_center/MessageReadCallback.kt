/*
 * Relays the result of marking one message read: success toasts any server message, refetches the
 * unread count and passes true with the returned OneReadBean list, while failure passes false.
 */
package com.prinorex.fansjcc.activity.message_center

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.response.OneReadBean
import com.prinorex.fansjcc.image.UnreadMessageLoader
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class MessageReadCallback(private val callback: Function2<Boolean, List<OneReadBean>?, Unit>?) : DataCallBack<List<OneReadBean>>() {
    override fun onFailed(code: Int, msg: String?) {
        // Unlike the mall and exposure callbacks, neither the code nor the message reaches the
        // caller here, only false.
        callback?.invoke(false, null)
    }

    override fun onError(pageInfo: PageInfo?) {
    }

    override fun onDataResult(data: List<OneReadBean>?, msg: String?) {
        onReadSuccess(data, msg)
    }

    private fun onReadSuccess(list: List<OneReadBean>?, msg: String?) {
        msg?.let { ToastUtils2.showLong(it) }
        // 已读成功后重新获取消息总数
        UnreadMessageLoader.fetchUnreadCount()
        callback?.invoke(true, list)
    }
}
