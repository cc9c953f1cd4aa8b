/*
 * Handles the server's answer to an access-token verification and decides how one-key login
 * continues. A failed request only toasts the error message. A true result opens the bind dialog
 * through ConfirmDialogListener when the stored flag is set; otherwise it submits the login with
 * TRUE. Any other result submits with FALSE.
 */
package com.prinorex.fansjcc.onekeylogin;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.AuthVerifyResponse;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class AuthVerifyCallback extends BaseCallBack<AuthVerifyResponse> {
    public final OneKeyLoginManager manager;
    public final String token;

    public AuthVerifyCallback(OneKeyLoginManager manager, String token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void onFailed(int errcode, String errmsg) {
        ToastUtils2.showShort(errmsg);
    }

    @Override
    public void onSuccess3(AuthVerifyResponse response) {

        if(BooleanUtils.isTrue(response.isVerifyResult())){
            if(UserSpManager.getInstance().isFlagSet()){
                // The flag is cleared before the dialog opens, so the next true verification skips
                // the dialog and submits directly.
                UserSpManager.getInstance().clearFlag();
                DialogHelper.showBindWechatDialog(AppLifecycleCallbacks.currentActivity,new ConfirmDialogListener(this,response));
                return;
            }
            manager.submitOneKeyLogin(token, Boolean.TRUE);
        }else{
            manager.submitOneKeyLogin(token, Boolean.FALSE);
        }
    }
}
