/*
 * Reacts to the user's choice in the bind dialog shown after a successful verification. Confirming
 * builds a PrivacyDialog with the manager's share token and the verified phone number, makes it
 * the WeChatLoginHandler's callback and starts that login; the bind dialog stays open until
 * DismissListener closes it. Cancelling dismisses the dialog and submits the one-key login with
 * verifyResult TRUE.
 */
package com.prinorex.fansjcc.onekeylogin;

import android.app.Dialog;

import com.prinorex.fansjcc.helper.WeChatLoginHandler;
import com.prinorex.fansjcc.data.response.AuthVerifyResponse;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.wechat.PrivacyDialog;

public class ConfirmDialogListener implements DialogCallback {
    public final AuthVerifyCallback authVerifyCallback;
    public final AuthVerifyResponse response;

    public ConfirmDialogListener(AuthVerifyCallback authVerifyCallback, AuthVerifyResponse response) {
        this.authVerifyCallback = authVerifyCallback;
        this.response = response;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        PrivacyDialog privacyDialog = new PrivacyDialog(AppLifecycleCallbacks.currentActivity, new DismissListener(this,dialog));
        privacyDialog.setShareToken(authVerifyCallback.manager.shareToken);
        privacyDialog.setPhoneNumber(response.getPhoneNumber());
        WeChatLoginHandler.getInstance().setLoginCallback(privacyDialog);
        WeChatLoginHandler.getInstance().requestLogin();
    }
    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
        authVerifyCallback.manager.submitOneKeyLogin(authVerifyCallback.token, Boolean.TRUE);
    }
}
