/*
 * Adds two checks in front of material's touch interception: a switch that turns dragging off, and
 * an optional callback asked for each event. When either one refuses, the sheet does not intercept
 * the touch and leaves it to its children.
 */
package com.dataeye.design.widget.bottomsheet.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior whose drag can be switched off, or decided per touch by a
 * DownDragDecisionMaker.
 */
public class SDBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public interface DownDragDecisionMaker {
        boolean canDrag(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent event);
    }

    private boolean mAllowDrag = true;
    @Nullable
    private DownDragDecisionMaker mDownDragDecisionMaker;

    public void setAllowDrag(boolean allowDrag) {
        mAllowDrag = allowDrag;
        // Also sets the base class's draggable flag, so dragging in the base class stops as well,
        // not only the interception below.
        setDraggable(allowDrag);
    }

    public void setDownDragDecisionMaker(@Nullable DownDragDecisionMaker downDragDecisionMaker) {
        mDownDragDecisionMaker = downDragDecisionMaker;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!mAllowDrag) {
            return false;
        }
        // The decision maker is asked about every event that comes through interception, not only
        // the down event, so it must give the same answer throughout a gesture.
        if (mDownDragDecisionMaker != null && !mDownDragDecisionMaker.canDrag(parent, child, event)) {
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
