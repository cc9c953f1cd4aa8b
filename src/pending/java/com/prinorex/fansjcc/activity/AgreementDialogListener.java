package com.prinorex.fansjcc.activity;

import android.app.Dialog;

import com.bochk.saildesign.callback.DialogCallback;
import com.bochk.saildesign.manager.AgreementManager;
import com.prinorex.fansjcc.RApplication;

public class AgreementDialogListener implements DialogCallback {
    public final AgreementOverlayActivity activity;

    public AgreementDialogListener(AgreementOverlayActivity agreementOverlayActivity) {
        this.activity = agreementOverlayActivity;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        AgreementManager.getInstance().agree();
        ((RApplication) this.activity.getApplication()).onAgreementAccepted();
        AgreementOverlayActivity.runAnalyticsInit(this.activity);
        AgreementOverlayActivity.runCoreInit(this.activity);
        this.activity.finish();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
