/*
 * Wraps the app-version check as a dialog task. It reports NO_SHOW at once when the activity is
 * finishing or destroyed; otherwise it hands the check to AppUpdater and relays whatever show code
 * comes back.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.image.AppUpdater;

/**
 * 检查应用版本更新
 */
public class CheckVersionTask implements DialogTask {
    
    @Override
    public int getPriority() {
        return 0;
    }
    
    @Override
    public void show(Activity activity, DialogCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onResult(MainDialogShowCode.NO_SHOW);
            }
            return;
        }
        
        // The inner callback only forwards the code, guarding against a null outer callback; the
        // third argument is passed as null.
        AppUpdater.checkAppVersion(activity, new DialogCallback() {
            @Override
            public void onResult(MainDialogShowCode showCode) {
                if (callback != null) {
                    callback.onResult(showCode);
                }
            }
        }, null);
    }
    
    @Override
    public String getName() {
        return "ShowCheckVersionTask";
    }
}
