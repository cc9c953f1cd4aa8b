/*
 * Canvas element subclass that reports the BACKGROUND type. Its initialization from page data is
 * empty, so the element itself applies no UI parameters and no element data.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;

/**
 * 背景元素
 */
public class SDBackgroundElement extends SDCanvasElement {

    public SDBackgroundElement(@NonNull Context context) {
        super(context);
    }

    public SDBackgroundElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ElementType getType() {
        return ElementType.BACKGROUND;
    }

    /**
     * Intentionally empty: neither uiParams nor the page element changes this view.
     */
    @Override
    public void initElement(SDCanvasUIParams uiParams, BookPageDetailResp.Element element) {
    }

}
