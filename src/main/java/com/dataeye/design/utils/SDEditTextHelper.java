package com.dataeye.design.utils;

import android.widget.EditText;

/**
 * EditText settings.
 */
public class SDEditTextHelper {

    /**
     * Whether focusing the field shows the soft keyboard.
     */
    public static void setShowSoftInputOnFocus(EditText editText, boolean show) {
        editText.setShowSoftInputOnFocus(show);
    }
}
