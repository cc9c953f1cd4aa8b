/*
 * Dialog task with priority 2 for the bind reward popup. A finishing or destroyed activity reports
 * NO_SHOW; otherwise BindDialogUtils.showBindReward decides, and a non-AppCompatActivity fails the
 * cast with ClassCastException.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;

public class BindRewardTask implements DialogTask {
    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
            return;
        }
        BindDialogUtils.showBindReward((AppCompatActivity) activity, callback);
    }

    @Override
    public String getName() {
        return "ShowBindRewardTask";
    }
}
