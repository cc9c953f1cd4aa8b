/*
 * Callbacks for the flash giveaway confirm dialog, where confirm and cancel also receive the buyer
 * id and the dialog's view binding.
 */
package com.prinorex.fansjcc.giveaway2

import android.app.Dialog
import com.prinorex.fansjcc.databinding.DialogFlashGiveawayConfirmBinding

interface FlashGiveawayDialogListener {
    fun onShow(dialog: Dialog)

    fun onDismiss(dialog: Dialog)

    fun onConfirm(buyerId: String, binding: DialogFlashGiveawayConfirmBinding)

    fun onCancel(buyerId: String, binding: DialogFlashGiveawayConfirmBinding)
}
