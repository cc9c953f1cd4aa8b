package com.prinorex.fansjcc.callback;

import android.app.Dialog;

/**
 * 确认/取消对话框的按钮回调。
 */
public interface DialogCallback {

    /** 确认（主按钮）。 */
    void onConfirm(Dialog dialog);

    /** 取消（次按钮）；默认不处理。 */
    default void onCancel(Dialog dialog) {
    }
}
