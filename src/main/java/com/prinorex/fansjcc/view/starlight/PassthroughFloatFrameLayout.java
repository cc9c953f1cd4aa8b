/*
 * A root container for a floating layer that takes a touch gesture only when its ACTION_DOWN lands
 * on a visible view inside its first child that TouchUtils reports as touchable. Otherwise it
 * returns false, so the gesture goes to whatever lies beneath. The decision is made once per
 * gesture on ACTION_DOWN, stored in touchTargetFound, and applied to every later event until
 * ACTION_UP or ACTION_CANCEL.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinorex.fansjcc.util.TouchUtils;

/**
 * 浮动根容器：
 * 它只负责“透传没有意义的触摸”，不关心浮窗里面具体放了什么。
 */
public class PassthroughFloatFrameLayout extends FrameLayout {
    /**
     * True between a DOWN that hit a target and the UP or CANCEL that ends that gesture.
     */
    public boolean touchTargetFound;

    public PassthroughFloatFrameLayout(Context context) {
        super(context);
    }

    public PassthroughFloatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassthroughFloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 递归查找当前触点下是否存在真正需要接收事件的控件。
    public static boolean hasTouchableTarget(View view, float x, float y) {
        // x and y are in this view's local coordinates. Both edges count as inside, so x equal to
        // getWidth() is still a hit.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (x < 0 || x > view.getWidth() || y < 0 || y > view.getHeight()) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            // Children are checked from last to first, so the topmost drawn child is tried first.
            // getX and getY include translation. For example, a child at x=100 receives a touch at
            // 150 as local x=50.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                if (hasTouchableTarget(child, x - child.getX(), y - child.getY())) {
                    return true;
                }
            }
            // 没有可命中的子控件时，由容器自身的点击状态决定。
            return TouchUtils.isTouchable(true, view.isClickable(), view.isLongClickable());
        }
        // A leaf view with no children is decided from its own clickable and long-clickable flags.
        return TouchUtils.isTouchable(true, view.isClickable(), view.isLongClickable());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchTargetFound = false; // 新的手势序列开始时，先重置状态
            // 浮窗只允许向它的真实内容里消费手势
            if (getChildCount() == 0) return false; // 没有子控件时，把事件交还给底层页面
            View child = getChildAt(0);
            if (child.getVisibility() != VISIBLE) return false; // 子控件不可见时，把事件交还给底层页面
            // Only child 0 is tested. Any other children of this container never make a DOWN count
            // as a hit.
            boolean hasTouchableTarget = hasTouchableTarget(child, ev.getX() - child.getX(), ev.getY() - child.getY());
            if (hasTouchableTarget) {
                touchTargetFound = true;
                return super.dispatchTouchEvent(ev);
            }
            // DOWN 阶段未命中时，整条手势都返回 false 即可避免误吞。
            return false;
        }
        // After a hit, every event goes to super. On UP or CANCEL the flag is cleared after
        // dispatch, so that result is still returned. Without a hit, every later event in the
        // gesture returns false.
        if (touchTargetFound) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean result = super.dispatchTouchEvent(ev);
                touchTargetFound = false;
                return result;
            }
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }
}
