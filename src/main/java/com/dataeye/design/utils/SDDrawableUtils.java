/*
 * Builds GradientDrawables with a fill color, a stroke, and either one corner radius or per-corner
 * radii, optionally setting gradient type and orientation. The two short overloads pass null for
 * both options. The int and ColorStateList versions differ only in the color setters they call.
 */
package com.dataeye.design.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

/**
 * @description: Drawable工具类
 */
public class SDDrawableUtils {

    //===================================================================> 正常颜色 <===========================================================================

    /**
     * 创建纯色的Drawable（支持设置圆角）
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int bgColor, @ColorInt int strokeColor, int strokeWidth, float radis, float[] radisArray){
        // With null type and null orientation the result is a plain solid fill.
        return createGradientDrawable(bgColor,strokeColor,strokeWidth,radis,radisArray, null,null);
    }

    /**
     * 创建纯色的Drawable（支持设置圆角）
     */
    public static GradientDrawable createGradientDrawable(ColorStateList bgColor, ColorStateList strokeColor, int strokeWidth, float radis, float[] radisArray){
        return createGradientDrawable(bgColor,strokeColor,strokeWidth,radis,radisArray, null,null);
    }

    /**
     * 创建纯色的Drawable（支持设置圆角）
     * linear 线性渐变,setColors(colors) 来定义具体的渐变颜色
     * radial 径向渐变,setGradientRadius(radius) 指定渐变的半径
     * sweep 扫描线渐变,这里不做控制
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int bgColor, @ColorInt int strokeColor, int strokeWidth, float radis, float[] radisArray, Integer gradientType, GradientDrawable.Orientation orientation){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);//设置填充色
        gradientDrawable.setStroke(strokeWidth,strokeColor);//设置边框的宽度和颜色
        // A null or empty radisArray means every corner uses radis. Otherwise setCornerRadii takes
        // 8 values: an x and a y radius for top-left, top-right, bottom-right and bottom-left, in
        // that order.
        if(radisArray == null || radisArray.length<= 0){
            gradientDrawable.setCornerRadius(radis);
        }else{
            //为四个角分别设置圆角
            gradientDrawable.setCornerRadii(radisArray);
        }
        // A null gradientType keeps GradientDrawable's default linear type.
        if(gradientType != null){
            gradientDrawable.setGradientType(gradientType);
        }
        if(orientation != null){
            // Orientation only affects linear gradients.
            gradientDrawable.setOrientation(orientation);//线性渐变方向控制
        }
        return gradientDrawable;
    }

    /**
     * 创建纯色的Drawable（支持设置圆角）
     * linear 线性渐变,setColors(colors) 来定义具体的渐变颜色
     * radial 径向渐变,setGradientRadius(radius) 指定渐变的半径
     * sweep 扫描线渐变,这里不做控制
     */
    public static GradientDrawable createGradientDrawable(ColorStateList bgColor, ColorStateList strokeColor, int strokeWidth, float radis, float[] radisArray, Integer gradientType, GradientDrawable.Orientation orientation){
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The ColorStateList setters let the fill and stroke change with view state, such as the
        // lists built by SDColorUtils.createColorStateList.
        gradientDrawable.setColor(bgColor);//设置填充色
        gradientDrawable.setStroke(strokeWidth,strokeColor);//设置边框的宽度和颜色
        if(radisArray == null || radisArray.length<= 0){
            gradientDrawable.setCornerRadius(radis);
        }else{
            //为四个角分别设置圆角
            gradientDrawable.setCornerRadii(radisArray);
        }
        if(gradientType != null){
            gradientDrawable.setGradientType(gradientType);
        }
        if(orientation != null){
            gradientDrawable.setOrientation(orientation);//线性渐变方向控制
        }
        return gradientDrawable;
    }

}
