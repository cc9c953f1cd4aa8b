/*
 * Confirming dismisses the dialog and, only when SDActivityUtils.isActivityAlive accepts the
 * context, opens BuRecommendActivity with an empty string; cancelling does nothing.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import android.app.Dialog
import android.content.Context
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.short_drama.BuRecommendActivity

class RecommendDialogCallback(
    private val context: Context
) : DialogCallback {

    override fun onConfirm(dialog: Dialog?) {
        dialog?.dismiss()
        if (!SDActivityUtils.isActivityAlive(context)) return
        BuRecommendActivity.start(context,"")
    }

    override fun onCancel(dialog: Dialog?) {
    }
}
