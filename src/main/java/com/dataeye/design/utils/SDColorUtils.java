/*
 * Color helpers: one builds a two-state ColorStateList keyed on selection, and one loads a
 * drawable resource tinted with a color resource.
 */
package com.dataeye.design.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.ContextCompat;

/**
 * @description: 颜色工具类
 */
public class SDColorUtils {

    /**
     * 创建应用到视图上的ColorStateList颜色
     * @param selectColor
     * @param unselectColor
     * @return
     */
    public static ColorStateList createColorStateList(int selectColor,int unselectColor) {
        int[] colors = new int[] { selectColor, unselectColor };
        // ColorStateList uses the first state set that matches, so the selected state is listed
        // first. The negated attribute matches any view that is not selected.
        int[][] states = new int[2][];
        states[0] = new int[] { android.R.attr.state_selected };
        states[1] = new int[] { -android.R.attr.state_selected };

        return new ColorStateList(states,colors);
    }

    /**
     * 获取代表色的Drawable
     * @param context
     * @param iconResId
     * @param colorResId
     * @return
     */
    public static Drawable getTintDrawable(Context context,int iconResId,int colorResId) {
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource. The id must resolve to a drawable, because mutate is
        // called on the result at once.
        Drawable drawable = ContextCompat.getDrawable(context,iconResId).mutate();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
        return drawable;
    }
}
