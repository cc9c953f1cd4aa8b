/*
 * Handles the join-group dialog: confirming closes it and asks the fragment's team view model to
 * apply for the group; cancelling does nothing.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine

import android.app.Dialog
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse
import com.prinorex.fansjcc.callback.DialogCallback

class JoinGroupDialogListener(
    private val fragment: MyFanGroupFragment,
    private val response: FansGroupNoFollowResponse?
) : DialogCallback {
    override fun onConfirm(dialog: Dialog?) {
        dialog?.dismiss()
        // With a null response, applyForJoin still runs but receives a null group id.
        fragment.teamVM.applyForJoin(response?.groupId, 1)
    }

    override fun onCancel(dialog: Dialog?) {
    }

}
