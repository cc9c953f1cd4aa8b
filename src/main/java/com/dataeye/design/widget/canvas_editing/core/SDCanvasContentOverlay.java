/*
 * Frame layout that hides itself while it has no children. Each time a child is added, it brings
 * itself to the front of its parent, so an empty overlay never takes touches and added content
 * sits above its siblings. Children are not clipped to its bounds or padding.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class SDCanvasContentOverlay extends FrameLayout {
    public SDCanvasContentOverlay(@NonNull Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
        setClickable(false);
        setFocusable(false);
        // Starts as GONE because there are no children yet.
        updateTouchability();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateTouchability();
        // Re-raises the overlay above its siblings every time content is added.
        bringToFront();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        updateTouchability();
    }

    /**
     * 没有子 View 时隐藏 overlay，有子 View 时才显示，避免空的 overlay 占据命中区域。
     */
    private void updateTouchability() {
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }
}
