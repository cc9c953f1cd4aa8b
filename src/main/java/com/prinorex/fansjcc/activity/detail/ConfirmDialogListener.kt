/*
 * Confirming dismisses the dialog and then passes the held activity to
 * NewsDetailActivity.onDeletePostConfirmed, while cancelling only dismisses it.
 */
package com.prinorex.fansjcc.activity.detail

import android.app.Dialog
import com.prinorex.fansjcc.callback.DialogCallback

class ConfirmDialogListener(
    private val activity: NewsDetailActivity
) : DialogCallback {
    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        NewsDetailActivity.onDeletePostConfirmed(activity)
    }
    override fun onCancel(dialog: Dialog) {
        dialog.dismiss()
    }
}
