/*
 * Holds a year, month and day without checking them; the static factories build instances, and
 * today and yearOnFuture read the device calendar. toValue turns a date into a number whose order
 * follows calendar order.
 */
package com.dataeye.design.widget.picker.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A calendar date; month is 1 to 12.
 */
public class DateEntity implements Serializable {

    private int year;
    private int month;
    private int day;

    public static DateEntity target(int year, int month, int day) {
        DateEntity entity = new DateEntity();
        entity.year = year;
        entity.month = month;
        entity.day = day;
        return entity;
    }

    public static DateEntity today() {
        return yearOnFuture(0);
    }

    /**
     * Today moved by the given number of years (negative: into the past).
     */
    public static DateEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        // Calendar counts months from 0, so 1 is added to keep the 1 to 12 range.
        return target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Comparable number yyyymmdd.
     */
    public long toValue() {
        // Example: month 3 and day 7 add 307 to year * 10000; the order holds while month and day
        // stay below 100.
        return year * 10000L + month * 100L + day;
    }

    @NonNull
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
