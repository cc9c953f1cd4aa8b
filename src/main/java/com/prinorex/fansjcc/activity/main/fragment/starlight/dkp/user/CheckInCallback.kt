/*
 * Relays check-in outcomes to its UserFanDKPActivity through the activity's static accessors. Any
 * result, whether or not it succeeded, closes and forgets the check-in dialog and then refreshes
 * the activity's data. A failure only clears the open flag and shows a short toast.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.CheckInResponse
import com.prinorex.fansjcc.session.CheckInHelper
import com.prinorex.fansjcc.toast.ToastUtils2

internal class CheckInCallback(private val activity: UserFanDKPActivity) :
    CheckInHelper.CheckInCallback {

    override fun onCheckInResult(
        success: Boolean,
        code: Int?,
        response: CheckInResponse?,
        refreshToken: Boolean
    ) {
        UserFanDKPActivity.setCheckInDialogOpen(activity, false)
        UserFanDKPActivity.getCheckInDialog(activity)?.dismiss()
        UserFanDKPActivity.setCheckInDialog(activity, null)
        UserFanDKPActivity.refreshAllDataOf(activity)
    }

    override fun onFail(code: Int, message: String?) {
        UserFanDKPActivity.setCheckInDialogOpen(activity, false)
        val text = message ?: activity.getString(R.string.i1)
        ToastUtils2.showShort(text)
    }

}
