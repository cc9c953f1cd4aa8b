/*
 * Dialog task with priority 6 that passes the activity, cast to FragmentActivity, and the callback
 * to AchievementRewardDialog.showIfNeeded, which decides whether to show and reports back.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.prinorex.fansjcc.dialog2.AchievementRewardDialog;

public class AppOnlineRewardTask implements DialogTask {
    @Override
    public int getPriority() {
        return 6;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        AchievementRewardDialog.showIfNeeded((FragmentActivity) activity, callback);
    }

    @Override
    public String getName() {
        return "ShowAppOnlineActRewardTask";
    }
}
