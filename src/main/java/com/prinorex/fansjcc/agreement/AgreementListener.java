package com.prinorex.fansjcc.agreement;

import android.app.Dialog;

/**
 * Told when the user accepts the VIP agreement in the agreement dialog.
 */
public interface AgreementListener {
    void onConfirm(Dialog dialog);
}
