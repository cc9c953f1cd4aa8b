/*
 * Handles the reply to the account deregister request that CancelAccountListener starts. A failure
 * hides loading and toasts the server message, leaving the dialog open. Success closes the dialog,
 * clears the session through LoginManager and finishes the privacy screen.
 */
package com.prinorex.fansjcc.activity.mine;

import android.app.Dialog;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class CancelAccountCallback extends BaseCallBack<Object> {
    public final Dialog dialog;
    public final CancelAccountListener listener;

    public CancelAccountCallback(CancelAccountListener cancelAccountListener, Dialog dialog) {
        this.listener = cancelAccountListener;
        this.dialog = dialog;
    }

    @Override
    public void onFailed(int code, String message) {
        this.listener.activity.dismissLoading();
        ToastUtils2.showShort(message);
    }

    @Override
    public void onSuccess3(Object data) {
        this.dialog.dismiss();
        this.listener.activity.dismissLoading();
        LoginManager.getInstance().logoutAndReturnHome();
        this.listener.activity.finish();
    }
}
