/*
 * Button callback for the gift box rules dialog opened by GiftBoxConfigCallback. onConfirm
 * dismisses the dialog it is given, and onCancel has an empty body.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task;

import android.app.Dialog;

import com.prinorex.fansjcc.callback.DialogCallback;

public class GiftBoxRulesDialogCallback implements DialogCallback {
    private final GiftBoxConfigCallback configCallback;

    public GiftBoxRulesDialogCallback(GiftBoxConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {

    }
}
