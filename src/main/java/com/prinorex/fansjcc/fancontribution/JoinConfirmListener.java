/*
 * Handles the two buttons of the join-group confirmation sheet. Both dismiss the dialog. Confirm
 * also stores the response's celebrity id in the adapter's pendingCelebrityId, then asks the
 * adapter's ApplyJoinViewModel to apply for that group with 1 as the second argument.
 */
package com.prinorex.fansjcc.fancontribution;

import android.app.Dialog;

import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;

public class JoinConfirmListener implements DialogCallback {
    private final StarLightHonorAdapter adapter;
    private final FansGroupNoFollowResponse response;

    public JoinConfirmListener(final StarLightHonorAdapter adapter, final FansGroupNoFollowResponse response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        adapter.pendingCelebrityId = response.getCelebrityId();
        adapter.applyJoinViewModel.applyForJoin(response.getGroupId(), 1);
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
