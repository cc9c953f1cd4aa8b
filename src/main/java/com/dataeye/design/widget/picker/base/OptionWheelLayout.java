/*
 * Hosts one SDWheelView found in its own layout resource and passes data and default-selection
 * calls straight through to it.
 */
package com.dataeye.design.widget.picker.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;
import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView;

import java.util.Collections;
import java.util.List;

/**
 * One wheel of options.
 */
public class OptionWheelLayout extends BaseWheelLayout {

    private SDWheelView wheelView;

    public OptionWheelLayout(Context context) {
        super(context);
    }

    public OptionWheelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.wheel_picker_option;
    }

    @Override
    protected void onInit(@NonNull Context context) {
        wheelView = findViewById(R.id.wheel_picker_option_wheel);
    }

    @Override
    protected List<SDWheelView> provideWheelViews() {
        // The single wheel is handed over as a one-element list.
        return Collections.singletonList(wheelView);
    }

    public void setData(List<?> data) {
        // Replaces the items and moves the wheel back to its first item.
        wheelView.setData(data);
    }

    public void setDefaultValue(Object value) {
        // A value not among the items leaves the current position as it is.
        wheelView.setDefaultValue(value);
    }

    public void setDefaultPosition(int position) {
        // An out-of-range position is clamped to the first or last item.
        wheelView.setDefaultPosition(position);
    }

    public SDWheelView getWheelView() {
        return wheelView;
    }
}
