package com.prinorex.fansjcc.history;

/**
 * Pages report their selected count and query whether the host is in edit mode.
 */
public interface StateListener {
    void onSelectedCountChanged(int count);
    boolean isEditing();
}
