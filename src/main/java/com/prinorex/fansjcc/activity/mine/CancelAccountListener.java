/*
 * Drives the cancel-account confirmation dialog. Confirming shows loading on the owning
 * PrivacyExplainActivity and enqueues deregister, and the dialog stays open until
 * CancelAccountCallback handles the reply. Cancelling only dismisses the dialog.
 */
package com.prinorex.fansjcc.activity.mine;

import android.app.Dialog;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.DialogCallback;

public class CancelAccountListener implements DialogCallback {
    public final PrivacyExplainActivity activity;

    public CancelAccountListener(PrivacyExplainActivity privacyExplainActivity) {
        this.activity = privacyExplainActivity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        this.activity.showLoading();
        ApiServices.getUserService().deregister().enqueue(new CancelAccountCallback(this, dialog));
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
