/*
 * On confirm, dismisses the dialog and has the search activity's apply view model request joining
 * its current group with value 1; cancel does nothing.
 */
package com.prinorex.fansjcc.activity.teams

import android.app.Dialog
import com.prinorex.fansjcc.callback.DialogCallback

class ApplyDialogCallback(
    private val activity: FansTeamSearchActivity,
) : DialogCallback {
    override fun onConfirm(dialog: Dialog?) {
        dialog?.dismiss()
        activity.getApplyVM().applyForJoin(activity.getGroupIdValue(), 1)
    }

    override fun onCancel(dialog: Dialog?) {
    }

}
