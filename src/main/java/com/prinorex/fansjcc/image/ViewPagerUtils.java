/*
 * Widens the drag distance a ViewPager2 needs before it pages. It reads the pager's private
 * RecyclerView through reflection and overwrites that RecyclerView's private touch slop. A null
 * pager or a multiplier of 1 or less does nothing, and any reflection failure leaves the slop
 * unchanged.
 */
package com.prinorex.fansjcc.image;

import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public final class ViewPagerUtils {

    /**
     * 按倍数扩大 ViewPager2 内部 RecyclerView 的 mTouchSlop。
     */
    public static void scaleTouchSlop(@Nullable ViewPager2 vp2, int multiplier) {
        if (vp2 == null || multiplier <= 1) {
            return;
        }
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            Object recyclerView = recyclerViewField.get(vp2);
            if (!(recyclerView instanceof RecyclerView)) {
                return;
            }

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int scaledTouchSlop = ViewConfiguration.get(vp2.getContext()).getScaledTouchSlop();
            // The base is the system scaled slop, not the current field, so repeated calls do not
            // compound: multiplier 3 always yields three times the default.
            touchSlopField.setInt(recyclerView, scaledTouchSlop * multiplier);
        } catch (Throwable ignore) {
            // 反射失败时忽略
        }
    }
}
