/*
 * Visibility is checked twice: isShown covers the view hierarchy, then the clipped on-screen
 * rectangle.
 */
package com.prinorex.fansjcc.toast;

import android.graphics.Rect;
import android.view.View;

/**
 * 列表滚动时判断某个视图是否还在屏幕上（用于头部滑出屏幕时切换标题栏）。
 */
public class ListUtils {

    /**
     * 视图已显示且至少有一部分在屏幕可见区域内
     */
    public static boolean isVisibleOnScreen(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        // A zero-height rectangle counts as not visible even when the call returns true.
        return view.getGlobalVisibleRect(rect) && rect.height() > 0;
    }
}
