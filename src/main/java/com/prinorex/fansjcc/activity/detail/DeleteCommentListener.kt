/*
 * Confirming dismisses the dialog and asks the activity's viewModel to delete the held comment
 * item through deleteCommentOrReply. Cancelling only dismisses the dialog and leaves the item
 * untouched.
 */
package com.prinorex.fansjcc.activity.detail

import android.app.Dialog
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.callback.DialogCallback

internal class DeleteCommentListener(
    private val activity: NewsDetailActivity,
    private val item: CommentDetailItem
) : DialogCallback {

    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        activity.viewModel.deleteCommentOrReply(item)
    }

    override fun onCancel(dialog: Dialog) {
        dialog.dismiss()
    }
}
