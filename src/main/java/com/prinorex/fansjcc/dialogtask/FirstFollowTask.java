/*
 * Runs the first-follow dialog as a task: after the usual finishing-or-destroyed guard, it creates
 * a FirstViewDialog that decides whether to show and reports through the callback.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.dialog2.FirstViewDialog;

/**
 * 首次关注弹窗
 */
public class FirstFollowTask implements DialogTask {
    
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onResult(MainDialogShowCode.NO_SHOW);
            }
            return;
        }

        // A new dialog object is created on each call.
        new FirstViewDialog().checkAndShow(activity, callback);
    }
    
    @Override
    public String getName() {
        return "ShowFirstFollowTask";
    }
}
