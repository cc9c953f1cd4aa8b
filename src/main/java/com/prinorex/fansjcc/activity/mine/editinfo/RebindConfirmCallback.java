/*
 * Actions for the change-phone confirmation dialog: confirm opens the bind-phone screen with
 * BindPhoneParams(false, true), and cancel only closes the dialog.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import android.app.Dialog;

import com.prinorex.fansjcc.data.params.BindPhoneParams;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.callback.DialogCallback;

/**
 * 更换绑定确认弹窗回调
 */
public class RebindConfirmCallback implements DialogCallback {

    public final RebindCheckCallback checkCallback;

    public RebindConfirmCallback(RebindCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        // Set before navigating so EditInfoActivity reloads the user info, showing the new number,
        // when the user returns.
        checkCallback.listener.activity.reloadOnResume = true;
        dialog.dismiss();
        Navigator.openBindPhone(checkCallback.listener.activity, new BindPhoneParams(false, true));
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
