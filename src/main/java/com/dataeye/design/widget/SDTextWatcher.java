package com.dataeye.design.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * All three TextWatcher callbacks are redeclared abstract, so implementers must still provide each
 * one.
 */
public interface SDTextWatcher extends TextWatcher {
    @Override
    void afterTextChanged(Editable s);

    @Override
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    void onTextChanged(CharSequence s, int start, int before, int count);
}
