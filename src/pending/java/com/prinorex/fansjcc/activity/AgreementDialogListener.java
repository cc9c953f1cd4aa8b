/*
 * Handles the agreement dialog for an overlay activity: confirming records acceptance, initializes
 * application modules, analytics and core startup, then closes the overlay.
 */
package com.prinorex.fansjcc.activity;

import android.app.Dialog;

import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.session.UserSpManager;

public class AgreementDialogListener implements DialogCallback {
    public final AgreementOverlayActivity activity;

    public AgreementDialogListener(AgreementOverlayActivity agreementOverlayActivity) {
        this.activity = agreementOverlayActivity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        // Acceptance is saved before any initialization runs.
        UserSpManager.getInstance().markAgreementAccepted();
        RApplication.initModules(this.activity.getApplication());
        AgreementOverlayActivity.runAnalyticsInit(this.activity);
        AgreementOverlayActivity.runCoreInit(this.activity);
        this.activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        // Cancelling only closes the dialog, so acceptance stays unrecorded and the overlay
        // activity remains open.
        dialog.dismiss();
    }
}
