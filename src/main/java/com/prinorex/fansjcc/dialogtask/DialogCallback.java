/*
 * Single-method callback through which a dialog task reports its show outcome code.
 */
package com.prinorex.fansjcc.dialogtask;

import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;

public interface DialogCallback {

    void onResult(MainDialogShowCode code);
}
