/*
 * Confirms a fan-group join for a group the user does not follow by issuing the apply again
 * through the fragment's join view model.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp;

import android.app.Dialog;

import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.callback.DialogCallback;

public class JoinConfirmCallback implements DialogCallback {

    public final TeamDKPFragment fragment;
    public final FansGroupNoFollowResponse response;

    public JoinConfirmCallback(final TeamDKPFragment fragment, final FansGroupNoFollowResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        // Unlike the first apply from the rank list, which passes null, the confirmed retry passes
        // 1.
        fragment.joinViewModel.applyForJoin(response.getGroupId(), 1);
    }

    @Override
    public void onCancel(Dialog dialog) {
    }
}
