package com.prinorex.fansjcc.history;

/**
 * Callers set a mode by int and query the checked state.
 */
public interface StateListener {
    void setMode(int i);
    boolean isChecked();
}
