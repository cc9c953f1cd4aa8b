/*
 * Handles the two buttons of the dialog that BuSignActivity shows when the user has too few
 * make-up cards: both buttons dismiss it, and confirm also opens PaymentManager.
 */
package com.prinorex.fansjcc.activity.follow

import android.app.Dialog
import com.prinorex.fansjcc.vip.PaymentManager
import com.prinorex.fansjcc.callback.DialogCallback

class BackfillDialogListener(
    private val activity: BuSignActivity
) : DialogCallback {

    override fun onConfirm(dialog: Dialog?) {
        dialog?.dismiss()
        PaymentManager.getInstance().open(activity, null)
    }

    override fun onCancel(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
