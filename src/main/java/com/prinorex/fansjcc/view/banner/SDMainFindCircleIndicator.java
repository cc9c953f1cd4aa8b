/*
 * Draws the banner page indicator as a row of circles, one per page, with the current page in its
 * own colour. The constructor fixes gravity and margins. onMeasure sizes the view from the config
 * widths and spacing. onDraw resets the config to 6dp dots and its two colours before painting.
 * When there is at most one page, nothing beyond the base class is measured or drawn.
 */
package com.prinorex.fansjcc.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.banner.config.SDIndicatorConfig;
import com.dataeye.design.widget.banner.indicator.SDBaseIndicator;

/**
 * @Description：平面圆圈指示器
 *
 * 继承自 SDBaseIndicator，提供圆形指示器的绘制和测量功能
 * 用于在 Banner 中显示当前页面位置
 */
public class SDMainFindCircleIndicator extends SDBaseIndicator {

    public int normalRadius;
    public int selectedRadius;
    public int maxRadius;

    public SDMainFindCircleIndicator(Context context) {
        this(context, null);
    }

    public SDMainFindCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造圆圈指示器
     *
     * @param context 上下文
     * @param attrs 属性集
     * @param defStyleAttr 默认样式属性
     */
    public SDMainFindCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 设置位置和边距
        config.setGravity(2);
        config.setMargins(new SDIndicatorConfig.Margins(
                0,
                0,
                SDDisplayHelper.dpToPx(16),
                SDDisplayHelper.dpToPx(48)
        ));

        // 计算半径
        normalRadius = config.getNormalWidth() / 2;
        // These radii come from whatever widths the config holds at construction; onMeasure
        // recomputes them.
        selectedRadius = config.getSelectedWidth() / 2;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        // A single page needs no indicator, so only the base class drawing happens.
        if (count <= 1) return;

        config.setNormalWidth(SDDisplayHelper.dpToPx(6));
        config.setSelectedWidth(SDDisplayHelper.dpToPx(6));
        config.setNormalColor(getContext().getColor(R.color.color_999999));
        config.setSelectedColor(getContext().getColor(R.color.white));

        // 绘制圆形指示器
        float currentStart = 0;
        for (int i = 0; i < count; i++) {
            int currentDiameter;

            // 选择画笔颜色
            if (config.getCurrentPosition() == i) {
                mPaint.setColor(config.getSelectedColor());
                // Both branches use the same 6dp diameter, so the current page is shown by colour
                // alone.
                currentDiameter = SDDisplayHelper.dpToPx(6);
            } else {
                mPaint.setColor(config.getNormalColor());
                currentDiameter = SDDisplayHelper.dpToPx(6);
            }

            // 绘制圆形
            int indicatorSpace = SDDisplayHelper.dpToPx(4);
            // Each circle sits in a box the size of its diameter at the top edge; at 6dp = 18px
            // and 4dp = 12px, three dots get centres at x = 9, 39 and 69, all at y = 9.
            canvas.drawCircle(currentStart + currentDiameter / 2, currentDiameter / 2, currentDiameter / 2, mPaint);
            currentStart += currentDiameter + indicatorSpace;
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        if (count <= 1) return;

        // 计算半径
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        maxRadius = Math.max(selectedRadius, normalRadius);

        // 计算总尺寸
        int totalLength = config.getSelectedWidth() + config.getNormalWidth() * (count - 1) + config.getIndicatorSpace() * (count - 1);
        int totalHeight = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(totalLength, totalHeight);
    }

}
