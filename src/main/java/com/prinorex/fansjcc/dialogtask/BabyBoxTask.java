/*
 * Dialog task with priority 7 that shows the first-open box dialog from StarlightBoxDialogs. A
 * null, finishing or destroyed activity gets NO_SHOW at once; otherwise reporting is left to
 * showFirstOpenDialog.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.dialog2.StarlightBoxDialogs;

public class BabyBoxTask implements DialogTask {

    @Override
    public int getPriority() {
        return 7;
    }

    @Override
    public void show(Activity activity, DialogCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // The callback may be null, in which case the early exit reports nothing.
            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
            return;
        }
        StarlightBoxDialogs.showFirstOpenDialog(activity, callback);
    }

    @Override
    public String getName() {
        return "ShowBabyBoxTask";
    }
}
