/*
 * Handles the two buttons of the join confirmation sheet for one FansGroupNoFollowResponse. Both
 * buttons dismiss the dialog, and only confirm resends the join for that response's group id.
 */
package com.prinorex.fansjcc.activity.starlight;

import android.app.Dialog;

import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.callback.DialogCallback;

public class JoinConfirmListener implements DialogCallback {

    private final HomeStarLightGatheringActivity activity;
    private final FansGroupNoFollowResponse data;

    public JoinConfirmListener(HomeStarLightGatheringActivity activity, FansGroupNoFollowResponse data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        // Sends 1 as the second argument, where the list's join button sent null.
        HomeStarLightGatheringActivity.getApplyJoinViewModel(this.activity).applyForJoin(data.getGroupId(), 1);
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
