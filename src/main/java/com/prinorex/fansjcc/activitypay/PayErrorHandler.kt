package com.prinorex.fansjcc.activitypay

import android.app.Activity
import com.prinorex.fansjcc.res.StringRes2
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * Reports a failed activity-pay request (other than the cooling period) to the user.
 */
object PayErrorHandler {
    /**
     * Shows the server's message, or the generic pay-failed text when it sent none.
     */
    @JvmStatic
    fun handleError(activity: Activity, code: Int, msg: String?) {
        ToastUtils2.showShort(msg?.takeIf { it.isNotBlank() } ?: activity.getString(StringRes2.pay_failed))
    }
}
