package com.dataeye.design.widget.picker.wheelview.contract;

import androidx.annotation.NonNull;

/**
 * Text a wheel shows for one of its items.
 */
public interface WheelFormatter {

    String formatItem(@NonNull Object value);
}
