package com.dataeye.design.widget.picker.contract;

public interface OnLinkagePickedListener {

    /**
     * The items of the three wheels; a wheel that has no items gives null.
     */
    void onLinkagePicked(Object first, Object second, Object third);
}
