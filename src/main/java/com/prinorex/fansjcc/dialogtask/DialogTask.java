/*
 * Contract for a queued dialog: it shows itself, reports the outcome, and exposes a sort priority
 * and a name.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Activity;

public interface DialogTask {
    void show(Activity activity, DialogCallback callback);
    int getPriority();
    String getName();
}
