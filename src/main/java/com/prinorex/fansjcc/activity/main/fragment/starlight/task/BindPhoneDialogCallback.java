/*
 * Dialog callback for the bind-phone prompt that MyStarLightDialogFragment shows when a user with
 * no phone number tries to claim supply. Confirming opens the edit-info screen for the given user
 * and then dismisses; cancelling only dismisses.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task;

import android.app.Dialog;

import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.callback.DialogCallback;

public class BindPhoneDialogCallback implements DialogCallback {
    private final MyStarLightDialogFragment fragment;
    private final UserInfo info;

    public BindPhoneDialogCallback(MyStarLightDialogFragment fragment, UserInfo info) {
        this.fragment = fragment;
        this.info = info;

    }

    @Override
    public void onConfirm(Dialog dialog) {
        Navigator.openEditInfo(fragment.requireActivity(), info);
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }


}
