/*
 * Fakes font weights on a TextView by stroking glyph outlines. A weight constant maps to an extra
 * stroke width in dp, which is converted to pixels and set on the view's Paint in fill-and-stroke
 * mode, and then the view is redrawn.
 */
package com.dataeye.design.utils;

import android.graphics.Paint;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @描述: 字体加粗工具类
 */

public class TextBoldUtils {

    /**
     * The annotation has no members and source-only retention, so any int can still be passed at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextBold {

    }


    public static final int TEXT_BOLD_REGULAR = 0;      //常规
    public static final int TEXT_BOLD_MEDIUM = 1;       //中黑
    public static final int TEXT_BOLD_BOLD = 2;         //加粗
    public static final int TEXT_BOLD_EXTRA_BOLD = 3;   //特粗
    public static final int TEXT_BOLD_BLACK = 4;        //黑体
    public static final int TEXT_BOLD_MEDIUM_BLACK = 5; //中粗


    /**
     * Values outside the six constants match no case and return 0, the same as regular.
     * MEDIUM_BLACK (0.11) is thinner than MEDIUM (0.15).
     */
    private static float getExtLineWidth(@TextBold int textBold) {
        float extLineWidth = 0;
        switch (textBold) {
            case TEXT_BOLD_REGULAR:      //常规
                break;
            case TEXT_BOLD_MEDIUM:       //中黑
                extLineWidth = 0.15f;
                break;
            case TEXT_BOLD_BOLD:         //加粗
                extLineWidth = 0.3f;
                break;
            case TEXT_BOLD_EXTRA_BOLD:   //特粗
                extLineWidth = 0.5f;
                break;
            case TEXT_BOLD_BLACK:        //黑体
                extLineWidth = 0.7f;
                break;
            case TEXT_BOLD_MEDIUM_BLACK: //中粗
                extLineWidth = 0.11f;
                break;
        }
        return extLineWidth;
    }

    /**
     * 设置字体样式
     *
     * @param view
     * @param textBold
     */
    public static void setTextBold(TextView view, @TextBold int textBold) {

        // The stroke width only thickens filled glyphs when the style includes STROKE.
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);

        float extLineWidth = getExtLineWidth(textBold);
        float strokeWidth = SDDisplayHelper.dpToPx(extLineWidth);

        view.getPaint().setStrokeWidth(strokeWidth);

        // Changing the Paint alone does not redraw the view.
        view.invalidate();

    }

}
