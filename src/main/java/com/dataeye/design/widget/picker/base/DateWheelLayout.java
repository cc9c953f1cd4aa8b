/*
 * Year, month and day wheels limited to a date range. setRange orders and stores the bounds,
 * clamps the default date, and fills the year wheel. It then sets the month range for the chosen
 * year and the day range for the chosen year and month. onWheelSelected repeats the month and day
 * steps when the user moves the year or month wheel. startValue and endValue are the shared state
 * of these steps; selections are ignored until setRange has run.
 */
package com.dataeye.design.widget.picker.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;
import com.dataeye.design.widget.picker.entity.DateEntity;
import com.dataeye.design.widget.picker.wheelview.widget.SDNumberWheelView;
import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels within a date range: the months follow the picked year and the days
 * the picked month.
 */
public class DateWheelLayout extends BaseWheelLayout {

    private SDNumberWheelView yearWheelView;
    private SDNumberWheelView monthWheelView;
    private SDNumberWheelView dayWheelView;
    /**
     * Null until setRange is called.
     */
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        super(context);
    }

    public DateWheelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.wheel_picker_date;
    }

    @Override
    protected void onInit(@NonNull Context context) {
        yearWheelView = findViewById(R.id.wheel_picker_date_year_wheel);
        monthWheelView = findViewById(R.id.wheel_picker_date_month_wheel);
        dayWheelView = findViewById(R.id.wheel_picker_date_day_wheel);
    }

    @Override
    protected List<SDWheelView> provideWheelViews() {
        return Arrays.asList(yearWheelView, monthWheelView, dayWheelView);
    }

    /**
     * @param defaultValue the date shown first, moved into the range when outside it
     */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        // Bounds given in reverse order, compared by toValue, are swapped.
        if (startValue.toValue() > endValue.toValue()) {
            DateEntity swap = startValue;
            startValue = endValue;
            endValue = swap;
        }
        this.startValue = startValue;
        this.endValue = endValue;
        // A null default shows the start date. A default outside the range is moved to the nearer
        // bound.
        DateEntity value = defaultValue == null ? startValue : defaultValue;
        if (value.toValue() < startValue.toValue()) {
            value = startValue;
        } else if (value.toValue() > endValue.toValue()) {
            value = endValue;
        }
        yearWheelView.setRange(startValue.getYear(), endValue.getYear(), 1);
        yearWheelView.setDefaultValue(value.getYear());
        // Each range is set before its default value, so each default is placed within a range
        // that is already valid.
        changeMonth(value.getYear());
        monthWheelView.setDefaultValue(value.getMonth());
        changeDay(value.getYear(), value.getMonth());
        dayWheelView.setDefaultValue(value.getDay());
    }

    @Override
    public void onWheelSelected(SDWheelView view, int position) {
        if (startValue == null) {
            return;
        }
        if (view == yearWheelView) {
            // The month range is rebuilt first, and the day range then reads the month now
            // selected on that wheel.
            changeMonth(getSelectedYear());
            changeDay(getSelectedYear(), getSelectedMonth());
        } else if (view == monthWheelView) {
            changeDay(getSelectedYear(), getSelectedMonth());
        }
    }

    private void changeMonth(int year) {
        // Trace with range 2020-05-10 to 2022-03-20: year 2020 gives months 5–12, 2022 gives 1–3,
        // and 2021 gives 1–12.
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheelView.setRange(min, max, 1);
    }

    private void changeDay(int year, int month) {
        // Only the start year and month begin at the start day; other months begin at day 1.
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max;
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            max = endValue.getDay();
        } else {
            // clear drops the current date and time, so setting day 1 of the month cannot roll
            // over. Calendar months are 0-based, hence month - 1. For example, 2024 and month 2
            // give a maximum of 29.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        dayWheelView.setRange(min, max, 1);
    }

    public int getSelectedYear() {
        return (Integer) yearWheelView.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheelView.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheelView.getCurrentItem();
    }
}
