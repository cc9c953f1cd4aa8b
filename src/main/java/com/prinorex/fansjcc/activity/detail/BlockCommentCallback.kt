/*
 * Reacts to a block or unblock comment request. With block set, the outcome goes to the view
 * model's dialog result: the comment id on success and null on failure. Otherwise success toasts
 * and reloads the comment list, and failure toasts a string resource.
 */
package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.RApplication
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.toast.ToastUtils2

class BlockCommentCallback(
    private val block: Boolean,
    private val model: NewsDetailViewModel,
    private val commentId: Long?,
) : BaseCallBack<Any>() {
    override fun onSuccess3(response: Any?) {
        if (block) {
            model._blockCommentDlgSuccess.value = commentId
        } else {
            ToastUtils2.showShort("操作成功")
            model.updateCommentList()
        }
    }

    override fun onFailed(code: Int, message: String?) {
        if (block) {
            model._blockCommentDlgSuccess.value = null
        } else {
            ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.w1))
        }
    }
}
