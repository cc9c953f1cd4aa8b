package com.dataeye.design.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three callbacks default to doing nothing, so implementers override only the
 * ones they need (and may call SDTextWatcher.super for the rest).
 */
public interface SDTextWatcher extends TextWatcher {
    @Override
    default void afterTextChanged(Editable s) {
    }

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
