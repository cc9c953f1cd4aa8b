/*
 * Serves as the dialog callback for the gathering reward popup. Confirming calls ignorePopup on
 * the gathering screen's view model, and cancelling does nothing.
 */
package com.prinorex.fansjcc.activity.clubs.gathering;

import android.app.Dialog;

import com.prinorex.fansjcc.callback.DialogCallback;

public class IgnorePopupCallback implements DialogCallback {

    private final StarLightGatheringActivity activity;

    public IgnorePopupCallback(StarLightGatheringActivity starLightGatheringActivity) {
        this.activity = starLightGatheringActivity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        activity.getGatheringViewModel().ignorePopup();
    }

    @Override
    public void onCancel(Dialog dialog) {
    }
}
