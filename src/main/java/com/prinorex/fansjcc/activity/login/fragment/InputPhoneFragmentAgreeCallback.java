/*
 * Handles the agreement sheet opened by InputPhoneFragment's WeChat button. Confirming dismisses
 * the sheet, ticks the agreement box through bindingOf, and starts WeChat login with a dialog
 * built with true, so loginStatus is set on completion. Cancelling does nothing.
 */
package com.prinorex.fansjcc.activity.login.fragment;

import android.app.Dialog;

import com.prinorex.fansjcc.helper.WeChatLoginHandler;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.databinding.FargmentLoginInputPhoneBinding;

public class InputPhoneFragmentAgreeCallback implements DialogCallback {
    public final InputPhoneFragment fragment;

    public InputPhoneFragmentAgreeCallback(final InputPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        dialog.dismiss();
        ((FargmentLoginInputPhoneBinding) InputPhoneFragment.bindingOf(fragment)).imageView.setSelected(true);
        // Passing true makes the dialog set loginStatus when login completes.
        WeChatLoginHandler.getInstance().setLoginCallback(fragment.buildLoginDialog(true));
        WeChatLoginHandler.getInstance().requestLogin();
    }

    @Override
    public void onCancel(Dialog dialog) {
    }
}
