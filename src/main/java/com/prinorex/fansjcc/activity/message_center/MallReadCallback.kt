/*
 * Relays the result of marking one mall message read to an optional callback: failure passes false
 * with the server message, and success shows that message as a long toast, refetches the unread
 * count and passes true.
 */
package com.prinorex.fansjcc.activity.message_center

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.image.UnreadMessageLoader
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class MallReadCallback(private val callback: Function2<Boolean, String?, Unit>?) : DataCallBack<Any>() {
    override fun onFailed(code: Int, msg: String?) {
        callback?.invoke(false, msg)
    }

    override fun onError(pageInfo: PageInfo?) {
    }

    override fun onDataResult(data: Any?, msg: String?) {
        msg?.let { ToastUtils2.showLong(it) }
        // 已读成功后重新获取消息总数
        UnreadMessageLoader.fetchUnreadCount()
        callback?.invoke(true, msg)
    }
}
