/*
 * Keeps a view's height equal to the bottom edge of the window's visible frame. The view shrinks
 * when something such as the soft keyboard covers the bottom and grows back when it goes away.
 * attach starts listening to every global layout pass, and the returned Detachable stops it.
 */
package com.prinorex.fansjcc.toast;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 监听全局布局，把指定 View 的高度调整为窗口可见区域的底部位置，实现“键盘推上去”效果。
 * <ul>
 *   <li>{@link #attach(View)}：绑定 View 后自动监听布局拿到可见高；{@link Detachable#detach()} 用于页面销毁时解绑。</li>
 * </ul>
 */
public final class SoftKeyboardAdjuster {

    public interface Detachable {

        void detach();
    }

    public static Detachable attach(View view) {
        // A null view gets a Detachable that does nothing, so callers can always call detach
        // without checking for null.
        if (null == view) return () -> doNothing();
        return new KeyboardAdjustListener(view);
    }

    // view 为 null 时返回的空解绑操作
    public static void doNothing() {

    }

    public static final class KeyboardAdjustListener
            implements ViewTreeObserver.OnGlobalLayoutListener, Detachable {

        public final View view;
        public final ViewGroup.LayoutParams layoutParams;
        public int lastVisibleBottom;
        public boolean detached;

        public KeyboardAdjustListener(View view) {
            this.view = view;
            // The view must already have layout params, because adjustHeight writes the new height
            // into this cached object.
            this.layoutParams = view.getLayoutParams();
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            if (detached) return;
            adjustHeight();
        }

        public final int getVisibleBottom() {
            Rect visibleRect = new Rect();
            view.getWindowVisibleDisplayFrame(visibleRect);
            return visibleRect.bottom;
        }

        public final void adjustHeight() {
            int visibleBottom = getVisibleBottom();
            // Skipping an unchanged value matters because requestLayout triggers another global
            // layout pass; without this check, every pass would request layout again.
            // lastVisibleBottom starts at 0, so the first pass applies unless the bottom is 0.
            if (visibleBottom == lastVisibleBottom) return;
            // The bottom coordinate itself is used as the height.
            layoutParams.height = visibleBottom;
            view.requestLayout();
            lastVisibleBottom = visibleBottom;
        }

        @Override
        public void detach() {
            if (detached) return;
            detached = true;
            ViewTreeObserver observer = view.getViewTreeObserver();
            // Removing a listener from an observer that is no longer alive throws. The detached
            // flag keeps onGlobalLayout inert in either case.
            if (observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(this);
            }
        }
    }
}
