/*
 * Describes how to place one drawable: its width and height plus its start, end and top margins.
 * All six values are final and are set in the constructor.
 */
package com.prinorex.fansjcc.data.local;

import android.graphics.drawable.Drawable;

public class FireWorkData {
    /**
     * This field holds the drawable itself. Because the field is named getDrawable, its getter is
     * getGetDrawable.
     */
    private final Drawable getDrawable;
    private final int width;
    private final int height;
    private final int marginStart;
    private final int marginEnd;
    private final int marginTop;

    /**
     * Arguments are stored as given, with no check on sign or size, so callers must supply values
     * that are already computed.
     */
    public FireWorkData(Drawable getDrawable, int width, int height, int marginStart, int marginEnd, int marginTop) {
        this.getDrawable = getDrawable;
        this.width = width;
        this.height = height;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.marginTop = marginTop;
    }

    public Drawable getGetDrawable() {
        return getDrawable;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getWidth() {
        return width;
    }
}
