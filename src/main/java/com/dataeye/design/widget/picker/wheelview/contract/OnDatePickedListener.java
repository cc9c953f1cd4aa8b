/*
 * Callback receiving a picked date as separate year, month and day numbers.
 */
package com.dataeye.design.widget.picker.wheelview.contract;

public interface OnDatePickedListener {

    /**
     * @param month 1 to 12
     */
    void onDatePicked(int year, int month, int day);
}
