/*
 * Maps web-style text settings onto a TextView. Alignment keywords become gravity, numeric font
 * weights become normal or bold, and line height is set either through TextViewCompat or by
 * padding above and below the text. An unrecognised alignment keyword or weight leaves the view
 * unchanged.
 */
package com.dataeye.design.utils;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.widget.TextViewCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: H5 UI 中的文字样式在 Android 上的简易兼容实现
 */
public class SDH5UICompatUtils {


    public static final String H5_TEXT_GRAVITY_CENTER = "center";
    public static final String H5_TEXT_GRAVITY_LEFT = "left";
    public static final String H5_TEXT_GRAVITY_RIGHT = "right";
    public static final int H5_FONT_WEIGHT_400 = 400;
    public static final int H5_FONT_WEIGHT_500 = 500;
    public static final int H5_FONT_WEIGHT_600 = 600;
    public static final int H5_FONT_WEIGHT_700 = 700;

    /**
     * 设置文字的对齐样式
     */
    public static void setGravity(TextView tv, String textGravity){
        // textGravity must be non-null, because a switch on a String dereferences it. Any other
        // keyword leaves the gravity as it was.
        switch (textGravity){
            case H5_TEXT_GRAVITY_CENTER:
                tv.setGravity(Gravity.CENTER);
                break;
            case H5_TEXT_GRAVITY_LEFT:
                tv.setGravity(Gravity.LEFT);
                break;
            case H5_TEXT_GRAVITY_RIGHT:
                tv.setGravity(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }


    /**
     * 设置每一行的高度
     * @param view
     * @param sizePx
     */
    public static void setLineHeight(TextView view, int sizePx){
        TextViewCompat.setLineHeight(view,sizePx);
    }


    /**
     * 设置字体的粗体
     */
    public static void setFontWeight(TextView tv, @H5FontWeight int weight){
        // Zero or negative weights return early. Positive values outside the four constants fall
        // to default and change nothing. Example: 500 gives normal and 600 gives bold.
        if(weight <=0){
            return;
        }
        switch (weight){
            case H5_FONT_WEIGHT_400:
            case H5_FONT_WEIGHT_500:
                // A null typeface with a style means the default font family in that style.
                tv.setTypeface(null, Typeface.NORMAL);
                break;
            case H5_FONT_WEIGHT_600:
            case H5_FONT_WEIGHT_700:
                tv.setTypeface(null, Typeface.BOLD);
                break;
            default:
                break;
        }



    }

    /**
     * 在文字的上下添加padding实现行高
     * @param tv
     * @param sizePx 行高,理论上，应该比字体大小要大，这样才能符合UI设计
     */
    public static void addLineHeightPadding(TextView tv, int sizePx){
        // getFontMetricsInt(null) returns the font's recommended line spacing in px. Example:
        // sizePx 60 and a spacing of 43 give an offset of 17, so 8 px go on top and 8 on the
        // bottom and the odd pixel is dropped.
        int offSet = sizePx - tv.getPaint().getFontMetricsInt(null);//减去字体推荐的行距
        if(offSet > 0){
            int up_bottomOffset = offSet / 2;
            int oldPaddingLeft = tv.getPaddingLeft();
            int oldPaddingTop = tv.getPaddingTop();
            int oldPaddingRight = tv.getPaddingRight();
            int oldPaddingBottom = tv.getPaddingBottom();
            // The new padding is added to the existing values, so each call grows it again.
            tv.setPadding(oldPaddingLeft,oldPaddingTop + up_bottomOffset,oldPaddingRight,oldPaddingBottom + up_bottomOffset);
        }
    }


    @IntDef(value = {H5_FONT_WEIGHT_400,H5_FONT_WEIGHT_500,H5_FONT_WEIGHT_600,H5_FONT_WEIGHT_700})
    @Retention(RetentionPolicy.SOURCE)
    public @interface H5FontWeight{}
}
