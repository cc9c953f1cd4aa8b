/*
 * Button callback for the supply info dialog opened from
 * MyStarLightDialogFragment.onSupplyInfoClick. onConfirm dismisses the dialog it is given, while
 * onCancel has an empty body.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task;

import android.app.Dialog;

import com.prinorex.fansjcc.callback.DialogCallback;

public class SupplyInfoDialogCallback implements DialogCallback {
    private final MyStarLightDialogFragment fragment;

    public SupplyInfoDialogCallback(MyStarLightDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {

    }
}
