/*
 * Shows two payment-related notice popups from view-binding layouts. Each shows text from the
 * caller, or a string resource fallback chosen by fallbackText. Both ignore outside taps but can
 * still be cancelled with back. Each button dismisses before doing anything else, and only the
 * auth dialog's confirm button goes on to open real-name authentication through Navigator.
 */
package com.prinorex.fansjcc.dialog2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogActivityPayAuthRequiredBinding
import com.prinorex.fansjcc.databinding.DialogActivityPayMinorBlockedBinding
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.Navigator

object PayDialogs {

    private fun onDismissClick(dialog: SDDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Closes the dialog, then opens real-name authentication with the same context.
     */
    private fun onConfirmAndNavigate(dialog: SDDialog, context: Context, view: View) {
        dialog.dismiss()
        Navigator.openRealNameAuth(context)
    }

    private fun onKnowClick(dialog: SDDialog, view: View) {
        dialog.dismiss()
    }

    /** 活动实名认证提示弹窗 */
    fun showPayAuthDialog(context: Context, confirmText: String?) {
        val binding = DialogActivityPayAuthRequiredBinding.inflate(LayoutInflater.from(context))
        // A null or blank confirmText shows the pay_auth_required_tip string on the button
        // instead.
        binding.confirmButton.text = confirmText.fallbackText(context.getString(R.string.pay_auth_required_tip))

        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setCanceledOnTouchOutside(false)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()

        binding.cancelButton.setThrottledClickListener { onDismissClick(dialog, it) }
        binding.confirmButton.setThrottledClickListener { onConfirmAndNavigate(dialog, context, it) }

        dialog.show()
    }

    /** 未成年人阻止提示弹窗 */
    fun showMinorBlockedDialog(context: Context, titleText: String?) {
        val binding = DialogActivityPayMinorBlockedBinding.inflate(LayoutInflater.from(context))
        binding.titleText.text = titleText.fallbackText(context.getString(R.string.pay_minor_blocked_tip))

        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setCanceledOnTouchOutside(false)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()

        binding.confirmText.setThrottledClickListener { onKnowClick(dialog, it) }

        dialog.show()
    }

    /**
     * Returns the receiver when it is non-null and not blank, otherwise defaultValue. For example,
     * null, "" and "  " all give defaultValue, while "Pay" stays "Pay". It is declared inside
     * PayDialogs, so callers outside the object need PayDialogs in scope to use it.
     */
    fun String?.fallbackText(defaultValue: String): String {
        val safeValue = this?.isNotBlank()
        return if(safeValue==true){
            this?:defaultValue
        }else{
            defaultValue
        }
    }
}
