/*
 * Reports the result of a delete request. Success toasts a string resource and then runs onDeleted
 * if one was given. Failure toasts the server message, or a fallback string resource when that
 * message is null or blank.
 */
package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.RApplication
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.toast.ToastUtils2

class DeleteCallback(
    private val onDeleted: (() -> Unit)?,
) : BaseCallBack<Void>() {
    override fun onSuccess3(response: Void?) {
        ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.x1))
        onDeleted?.invoke()
    }

    override fun onFailed(code: Int, message: String?) {
        ToastUtils2.showShort(
            message.orEmpty().ifBlank { RApplication.getAppContext().getString(R.string.w1) },
        )
    }
}
