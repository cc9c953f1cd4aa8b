/*
 * Reacts to a mute or unmute comment request. With mute set, the view model's dialog result gets
 * true or false. Otherwise success toasts and reloads the comment list, and failure toasts the
 * message only when it is non-null.
 */
package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.toast.ToastUtils2

class MuteCommentCallback(
    private val mute: Boolean,
    private val model: NewsDetailViewModel,
) : BaseCallBack<Any>() {
    override fun onSuccess3(response: Any?) {
        if (mute) {
            model._muteCommentDlgSuccess.value = true
        } else {
            ToastUtils2.showShort("操作成功")
            model.updateCommentList()
        }
    }

    override fun onFailed(code: Int, message: String?) {
        if (mute) {
            model._muteCommentDlgSuccess.value = false
        } else {
            message?.let { ToastUtils2.showShort(it) }
        }
    }
}
