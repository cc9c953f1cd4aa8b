/*
 * Dialog task with priority 4 that passes the activity, cast to FragmentActivity, and the callback
 * to ActorInteractDialogLauncher.showIfEligible, which decides and reports the result.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.prinorex.fansjcc.actorinteract.ActorInteractDialogLauncher;

public class ActorInterActTask implements DialogTask {
    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        ActorInteractDialogLauncher.showIfEligible((FragmentActivity) activity, callback);
    }

    @Override
    public String getName() {
        return "ShowActorInterActTask";
    }
}
