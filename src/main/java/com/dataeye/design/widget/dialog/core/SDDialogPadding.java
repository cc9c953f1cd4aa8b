/*
 * Immutable padding of a dialog panel in pixels: the four values are set once in the constructor
 * and only read through the getters.
 */
package com.dataeye.design.widget.dialog.core;

/**
 * Inner padding of a dialog panel, in pixels.
 */
public class SDDialogPadding {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    /**
     * Values are stored as given, without range checks.
     */
    public SDDialogPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
