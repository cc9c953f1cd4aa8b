/*
 * Callback for a single-wheel pick, giving the item's index and the item.
 */
package com.dataeye.design.widget.picker.contract;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
