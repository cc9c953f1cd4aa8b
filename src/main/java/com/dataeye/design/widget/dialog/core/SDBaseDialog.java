package com.dataeye.design.widget.dialog.core;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog that remembers its cancel flags, so a layout drawn over the whole window can close it on
 * a tap outside its panel.
 */
public class SDBaseDialog extends AppCompatDialog {

    public boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean canceledOnTouchOutsideSet;

    public SDBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // As in Dialog: closing on an outside tap makes the dialog cancelable.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
        super.setCanceledOnTouchOutside(cancel);
    }

    public boolean shouldWindowCloseOnTouchOutside() {
        if (!canceledOnTouchOutsideSet) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            canceledOnTouchOutsideSet = true;
        }
        return canceledOnTouchOutside;
    }
}
