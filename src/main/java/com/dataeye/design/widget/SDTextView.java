/*
 * Extends the AppCompat text view with hooks from SDLayoutHelper and an optional filled line along
 * the bottom. init reads the SDTextView XML attributes once, gives the corner radii to the helper,
 * applies bold weight and font-padding removal, and builds the line paint. draw and onMeasure call
 * the helper around the normal text drawing and measuring. Setters either store new line values
 * and redraw, or forward to the helper.
 */
package com.dataeye.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dataeye.design.R;
import com.dataeye.design.helper.SDLayoutHelper;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.TextBoldUtils;

public class SDTextView extends AppCompatTextView {
    /**
     * Created first in init because every radius, measure and draw call in this class forwards to
     * it; every constructor runs init, so it is set before any of them can be used.
     */
    private SDLayoutHelper mHelper;
    private Paint bottomLinePaint;
    // 是否显示底部线
    private boolean showBottomLine = false;
    // 底部线颜色
    private int bottomLineColor = Color.BLACK;
    // 底部线高度
    private int bottomLineHeight = 1;
    // 底部线底部边距
    private int bottomLineMargin = 0;

    /**
     * Fills a rectangle across the padded width whose top sits bottomLineMargin above the bottom
     * padding; e.g. view height 100, paddingBottom 10, margin 4 and line height 3 give top 86 and
     * bottom 89.
     */
    private void drawBottomLine(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getHeight() - getPaddingBottom() - bottomLineMargin;
        float right = getWidth() - getPaddingRight();
        float bottom = top + bottomLineHeight;
        canvas.drawRect(left, top, right, bottom, bottomLinePaint);
    }

    /**
     * The helper must exist before setRadius is called on it, and the paint must exist before draw
     * or setBottomLineColor use it.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        mHelper = new SDLayoutHelper(context, attrs, defStyle, this);

        // Only attrs is passed here, so defStyle reaches the helper but not these values. Each
        // corner defaults to the shared radius: radius 8dp with only left_top set to 0 leaves that
        // corner square and the other three at 8dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SDTextView);

        // 去除字体行间距
        boolean isLineSpacingCorrection =
          typedArray.getBoolean(R.styleable.SDTextView_sd_text_view_line_spacing_correction, true);

        // 字体粗细
        int textBold = typedArray.getInt(R.styleable.SDTextView_sd_text_view_text_bold, 0);

        // 圆角
        int radius = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sd_text_view_radius, 0);
        // 左上圆角
        int radiusLeftTop = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sd_text_view_radius_left_top, radius);
        // 左下圆角
        int radiusLeftBottom = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sd_text_view_radius_left_bottom, radius);
        // 右上圆角
        int radiusRightTop = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sd_text_view_radius_right_top, radius);
        // 右下圆角
        int radiusRightBottom = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sd_text_view_radius_right_bottom, radius);

        // 底部线 显示底部线
        showBottomLine = typedArray.getBoolean(R.styleable.SDTextView_sd_text_view_bottom_line, false);
        // 底部线 颜色
        bottomLineColor = typedArray.getColor(R.styleable.SDTextView_sd_text_view_bottom_line_color, Color.BLACK);
        // 底部线 高度
        bottomLineHeight = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sd_text_view_bottom_line_height, SDDisplayHelper.dpToPx(1));
        // 底部线 边距
        bottomLineMargin = typedArray.getDimensionPixelSize(R.styleable.SDTextView_sd_text_view_bottom_line_margin, 0);
        typedArray.recycle();

        // 去除字体行间距
        if (isLineSpacingCorrection) {
            // Font padding is removed unless the attribute is explicitly false.
            setIncludeFontPadding(false);
        }

        // 字体粗细
        setTextBold(textBold);
        // 圆角
        mHelper.setRadius(radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
        // 底部线
        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLinePaint.setStyle(Paint.Style.FILL);
        bottomLinePaint.setColor(bottomLineColor);
    }

    /**
     * The bottom line is drawn after the text and before drawAfter, so it sits inside the same
     * helper bracket as the text.
     */
    @Override
    public void draw(Canvas canvas) {
        // 圆角
        mHelper.drawPre(canvas);
        super.draw(canvas);
        if (showBottomLine) {
            drawBottomLine(canvas);
        }
        mHelper.drawAfter(canvas);
    }

    /**
     * Lets the helper rewrite both specs and measures normally, then asks the helper for
     * minimum-size specs based on the measured size. A second measurement runs only if either spec
     * changed, so views without minimums are measured once.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 处理 widthMeasureSpec
        widthMeasureSpec = mHelper.getMeasuredWidthSpec(widthMeasureSpec);
        // 处理 heightMeasureSpec
        heightMeasureSpec = mHelper.getMeasuredHeightSpec(heightMeasureSpec);
        // 设置 widthMeasureSpec 和 heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 处理最小宽度
        int miniWidthSpec = mHelper.handleMiniWidth(widthMeasureSpec, getMeasuredWidth());
        // 处理最小高度
        int miniHeightSpec = mHelper.handleMiniHeight(heightMeasureSpec, getMeasuredHeight());
        // 重新设置 widthMeasureSpec 和 heightMeasureSpec
        if (widthMeasureSpec != miniWidthSpec || heightMeasureSpec != miniHeightSpec) {
            super.onMeasure(miniWidthSpec, miniHeightSpec);
        }
    }

    public void postDelayed(Runnable runnable) {
    }

    /**
     * 设置底部线颜色
     */
    public void setBottomLineColor(int bottomLineColor) {
        // Equal values return early to avoid a needless redraw; the paint is updated too, because
        // drawing reads the colour only from the paint.
        if (this.bottomLineColor != bottomLineColor) {
            this.bottomLineColor = bottomLineColor;
            bottomLinePaint.setColor(bottomLineColor);
            invalidate();
        }
    }

    /**
     * 设置底部线高度
     */
    public void setBottomLineHeight(int bottomLineHeight) {
        // The line is drawn inside the current bounds, so a redraw is enough and no new layout is
        // requested.
        if (this.bottomLineHeight != bottomLineHeight) {
            this.bottomLineHeight = bottomLineHeight;
            invalidate();
        }
    }

    /**
     * 设置底部线是否可见
     */
    public void setBottomLineVisible(boolean showBottomLine) {
        if (this.showBottomLine != showBottomLine) {
            this.showBottomLine = showBottomLine;
            invalidate();
        }
    }

    /**
     * 设置圆角
     */
    public void setRadius(int radius) {
        mHelper.setRadius(radius);
    }

    /**
     * 设置字体粗细
     */
    public void setTextBold(int textBold) {
        TextBoldUtils.setTextBold(this, textBold);
    }

    /**
     * 设置宽度上限
     */
    public void setWidthLimit(int widthLimit) {
        mHelper.setWidthLimit(widthLimit);
    }

    /**
     * 设置圆角
     *
     * @param radiusLeftTop     左上圆角
     * @param radiusRightTop    右上圆角
     * @param radiusLeftBottom  左下圆角
     * @param radiusRightBottom 右下圆角
     */
    public void setRadius(int radiusLeftTop, int radiusRightTop, int radiusLeftBottom, int radiusRightBottom) {
        mHelper.setRadius(radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom);
    }

    /**
     * With null attributes, every value comes from the defaults given in init.
     */
    public SDTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SDTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
}
