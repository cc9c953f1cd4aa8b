/*
 * Turns raw touch events into canvas gestures. Each event first goes to the platform scale and
 * gesture detectors, which report pinch, tap, double tap, long press and fling. onTouchEvent then
 * tracks the pointers itself to produce one-finger drags and multi-finger scrolls. The last
 * position, focus and pointer count are kept in fields between calls, and downEvent keeps a copy
 * of the latest ACTION_DOWN to pass as the first event of onScroll. onTouchEvent always returns
 * true, so the view keeps receiving the whole gesture.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns touch events into canvas gestures: a one-finger move is a drag (deltas new minus old), a
 * move of two or more fingers scrolls by the focus distance (old minus new), a pinch scales, and
 * taps, double taps, long presses and flings are passed on.
 */
public class SDGestureHandler {

    public interface OnGestureListener {
        void onDrag(float dx, float dy);

        void onDoubleTap(MotionEvent e);

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onScale(float scaleFactor, float focusX, float focusY);

        void onScaleEnd();

        void onSingleTap(MotionEvent e);

        void onLongPress(MotionEvent e);

        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    private final OnGestureListener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * lastX/lastY hold the single finger's previous position and lastFocus* the previous mean of
     * all fingers. Both are reset whenever the set of pointers changes.
     */
    private float lastX, lastY;
    private float lastFocusX, lastFocusY;
    private int lastPointerCount;
    private MotionEvent downEvent;

    public SDGestureHandler(Context context, OnGestureListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                SDGestureHandler.this.listener.onSingleTap(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                SDGestureHandler.this.listener.onDoubleTap(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                SDGestureHandler.this.listener.onLongPress(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                SDGestureHandler.this.listener.onFling(e1, e2, velocityX, velocityY);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous scale event, not to the start of
                // the pinch.
                SDGestureHandler.this.listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                SDGestureHandler.this.listener.onScaleEnd();
            }
        });
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Both detectors see every event before the handler's own tracking.
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);

        int pointerCount = ev.getPointerCount();
        float focusX = 0f, focusY = 0f;
        // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is left out of the
        // focus. For example, with fingers at x=100 and x=300 and the second one lifting, the
        // focus is 100, not 200, so the next move does not jump.
        int upIndex = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
        int counted = 0;
        for (int i = 0; i < pointerCount; i++) {
            if (i == upIndex) continue;
            focusX += ev.getX(i);
            focusY += ev.getY(i);
            counted++;
        }
        if (counted > 0) {
            focusX /= counted;
            focusY /= counted;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The previous copy is recycled first. obtain makes a copy because the system
                // reuses the event object passed in.
                if (downEvent != null) downEvent.recycle();
                downEvent = MotionEvent.obtain(ev);
                lastX = ev.getX();
                lastY = ev.getY();
                lastFocusX = focusX;
                lastFocusY = focusY;
                lastPointerCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer set changed: restart the deltas from the new positions.
                lastFocusX = focusX;
                lastFocusY = focusY;
                lastPointerCount = counted;
                // When one finger remains, its index is whichever one is not lifting. With two
                // pointers and upIndex 0, that is index 1. This lets the drag continue from that
                // finger without a jump.
                if (counted == 1) {
                    int index = upIndex == 0 ? 1 : 0;
                    lastX = ev.getX(index);
                    lastY = ev.getY(index);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only while the previous update also had one finger. The first move after a
                // pointer change therefore uses the freshly reset lastX/lastY.
                if (pointerCount == 1 && lastPointerCount == 1) {
                    float x = ev.getX();
                    float y = ev.getY();
                    listener.onDrag(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (pointerCount > 1) {
                    // Distances are old minus new focus, following the GestureDetector scroll
                    // convention. For example, a focus moving from 200 to 210 gives distanceX =
                    // -10.
                    listener.onScroll(downEvent, ev, lastFocusX - focusX, lastFocusY - focusY);
                }
                // Focus is updated on every move, so each scroll step reports only the change
                // since the last event.
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A count of zero blocks any drag until the next ACTION_DOWN sets it back to 1.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }
}
