package com.dataeye.design.widget.picker.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of whole numbers from a range; its items are Integers.
 */
public class SDNumberWheelView extends SDWheelView {

    public SDNumberWheelView(Context context) {
        super(context);
    }

    public SDNumberWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDNumberWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Items min, min + step, ... up to max (the two bounds in either order). The current number is
     * kept, moved into the new range when it falls outside.
     */
    public void setRange(int min, int max, int step) {
        int from = Math.min(min, max);
        int to = Math.max(min, max);
        step = Math.max(1, step);
        List<Integer> numbers = new ArrayList<>();
        for (int i = from; i <= to; i += step) {
            numbers.add(i);
        }
        Object current = getCurrentItem();
        int position = 0;
        if (current instanceof Integer) {
            int value = Math.max(from, Math.min(to, (Integer) current));
            position = (value - from) / step;
        }
        setData(numbers, position);
    }
}
