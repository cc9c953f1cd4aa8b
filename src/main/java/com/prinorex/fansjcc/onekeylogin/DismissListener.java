/*
 * Finishes the bind flow once login completes: it dismisses the bind dialog passed in by
 * ConfirmDialogListener and closes the one-key auth page through the shared manager.
 */
package com.prinorex.fansjcc.onekeylogin;

import android.app.Dialog;

import com.prinorex.fansjcc.session.LoginManager;

public class DismissListener implements LoginManager.LoginCallback {
    public final ConfirmDialogListener confirmListener;
    public final Dialog dialog;

    public DismissListener(ConfirmDialogListener confirmListener, Dialog dialog) {
        this.confirmListener = confirmListener;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        confirmListener.authVerifyCallback.manager.closeLoginPage();
    }
}
