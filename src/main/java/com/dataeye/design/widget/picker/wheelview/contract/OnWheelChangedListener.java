package com.dataeye.design.widget.picker.wheelview.contract;

import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView;

/**
 * Callbacks of a wheel while it is dragged, flung and when it settles.
 */
public interface OnWheelChangedListener {

    /**
     * @param offset the wheel's scroll offset in pixels (0 shows the first item at the centre)
     */
    void onWheelScrolled(SDWheelView view, int offset);

    /**
     * The wheel settled on a new item.
     */
    void onWheelSelected(SDWheelView view, int position);

    /**
     * @param state SDWheelView.SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SCROLLING
     */
    void onWheelScrollStateChanged(SDWheelView view, int state);

    void onWheelLoopFinished(SDWheelView view);
}
