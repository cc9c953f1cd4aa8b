/*
 * Draws a horizontal progress bar as a custom view: a gradient rounded background with an optional
 * border, a fill whose width follows currentProgress over maxProgress, a right-aligned
 * "current/max" label, an optional centered tip text and an optional thumb drawable at the end of
 * the fill. Styled attributes are read once in the constructor, and the paints are built from them
 * right after, so later changes to the textSize, textColor, strokeWidth or textStyle fields do not
 * reach the paints. The setters store accepted values and call invalidate, and onDraw recomputes
 * all geometry from the current size and padding.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dataeye.design.helper.SDLayoutHelper;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;

public class SDProgressBar extends View {

    /**
     * Wraps the view's draw call with drawPre and drawAfter, and receives the corner radius in
     * parseAttributes.
     */
    public SDLayoutHelper layoutHelper;

    public Paint fillPaint;
    public Paint strokePaint;
    public Paint progressPaint;
    public Drawable progressThumb;
    public Drawable progressDrawable;
    public Paint textPaint;
    public RectF borderRect;
    public RectF progressRect;
    public RectF backgroundRect;
    public Rect textBounds;

    /**
     * progressWidth is the filled width in pixels; contentWidth and contentHeight are the size
     * inside the padding; all are set in onDraw.
     */
    public float progressWidth = 0;
    public float progressHeight = 0;
    public float contentWidth = 0;
    public float contentHeight = 0;
    /**
     * Both stay null when the view is built without attributes; the XML values are read as int and
     * widened to long.
     */
    public Long maxProgress;
    public Long currentProgress;

    public int bgStartColor;
    public int bgEndColor;
    public int progressStartColor;
    public int progressEndColor;
    public int strokeColor;
    public int textColor = Color.WHITE;
    public float strokeWidth;

    /**
     * Read in pixels; onDraw lowers it to at most half the content height and stores the result
     * back, so the clamp persists.
     */
    public int cornerRadius;
    public boolean showProgressText = true;
    public boolean showTipsText = false;
    public String tipsText = "";
    public float textSize;
    public float textMarginRight;
    public int progressStyle; // 0:rectangle, 1:round
    public int textStyle; // 0:norm 1:bold 2:italic

    public SDProgressBar(Context context) {
        this(context, null);
    }

    public SDProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutHelper = new SDLayoutHelper(context, attrs, defStyleAttr, this);
        parseAttributes(attrs);
    }

    /**
     * Reads each attribute, falling back to the field's current value, except the progress values
     * (default 0), tipsText and the drawables; then creates the paints and the reusable rects,
     * which must exist before the first onDraw.
     */
    public final void parseAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.SDProgressBar);
            maxProgress = (long) typedArray.getInt(R.styleable.SDProgressBar_maxProgress, 0);
            currentProgress = (long) typedArray.getInt(R.styleable.SDProgressBar_currentProgress, 0);
            progressStartColor = typedArray.getColor(R.styleable.SDProgressBar_progressStartColor,
                    progressStartColor);
            progressEndColor = typedArray.getColor(R.styleable.SDProgressBar_progressEndColor,
                    progressEndColor);
            bgStartColor = typedArray.getColor(R.styleable.SDProgressBar_bgStartColor,
                    bgStartColor);
            bgEndColor = typedArray.getColor(R.styleable.SDProgressBar_bgEndColor, bgEndColor);
            strokeColor = typedArray.getColor(R.styleable.SDProgressBar_strokeColor,
                    strokeColor);
            strokeWidth = typedArray.getDimension(R.styleable.SDProgressBar_strokeWidth,
                    strokeWidth);
            textColor = typedArray.getColor(R.styleable.SDProgressBar_textColor, textColor);
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.SDProgressBar_cornerRadius, cornerRadius);
            textSize = typedArray.getDimension(R.styleable.SDProgressBar_textSize, textSize);
            textMarginRight = typedArray.getDimension(R.styleable.SDProgressBar_textMarginRight, textMarginRight);
            showProgressText = typedArray.getBoolean(R.styleable.SDProgressBar_showProgressText, showProgressText);
            showTipsText = typedArray.getBoolean(R.styleable.SDProgressBar_showTipsText, showTipsText);
            // getString yields null when the attribute is absent, replacing the empty default;
            // onDraw checks for null before drawing tips.
            tipsText = typedArray.getString(R.styleable.SDProgressBar_tipsText);
            progressStyle = typedArray.getInt(R.styleable.SDProgressBar_progressStyle, progressStyle);
            progressThumb = typedArray.getDrawable(R.styleable.SDProgressBar_progressThumb);
            progressDrawable = typedArray.getDrawable(R.styleable.SDProgressBar_progressDrawable);
            // An absent textStyle defaults to 1, bold; values other than 0, 1 or 2 leave textStyle
            // at its field default of 0, which is Typeface.NORMAL.
            int textStyleInt = typedArray.getInt(R.styleable.SDProgressBar_textStyle, 1);
            switch (textStyleInt) {
                case 0:
                    textStyle = Typeface.NORMAL;
                    break;
                case 1:
                    textStyle = Typeface.BOLD;
                    break;
                case 2:
                    textStyle = Typeface.ITALIC;
                    break;
                default:
                    break;
            }
            typedArray.recycle();
        }

        // Passes cornerRadius for all four corners.
        layoutHelper.setRadius(cornerRadius, cornerRadius, cornerRadius,
                cornerRadius);

        // 初始化画笔
        initPaints();

        progressRect = new RectF();
        backgroundRect = new RectF();
        borderRect = new RectF();
        textBounds = new Rect();
    }

    /**
     * Must run after the attributes are parsed, since strokeWidth, textColor, textSize and
     * textStyle are copied into the paints only here; strokeColor and the shaders are applied on
     * each draw instead.
     */
    public final void initPaints() {
        // 填充画笔
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // 描边画笔
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // 进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Right alignment makes the x passed to drawText the text's right edge, which both text
        // placements in onDraw rely on.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        Typeface typeFace = Typeface.create(Typeface.DEFAULT, textStyle);
        textPaint.setTypeface(typeFace);
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPre runs before and drawAfter after the normal drawing, which includes onDraw.
        layoutHelper.drawPre(canvas);
        super.draw(canvas);
        layoutHelper.drawAfter(canvas);
    }

    public Long getCurrentProgress() {
        return currentProgress;
    }

    public Long getMaxProgress() {
        return maxProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        contentWidth = width - paddingLeft - paddingRight;
        contentHeight = height - paddingBottom - paddingTop;

        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }

        // Example: a content height of 40 px with a 30 px radius gives 20, a full semicircle at
        // each end.
        cornerRadius = (int) Math.min(contentHeight / 2, cornerRadius);

        // The gradient runs diagonally from the canvas origin to (contentWidth, contentHeight),
        // without the padding offset.
        LinearGradient bgGradient = new LinearGradient(0, 0, contentWidth,
                contentHeight, bgStartColor, bgEndColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(bgGradient);

        backgroundRect
                .set(paddingLeft, paddingTop, paddingLeft + contentWidth, paddingTop + contentHeight);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, fillPaint);

        // The border uses the same rect as the background and is drawn only when a stroke width
        // was given; its color is applied here on each draw.
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            borderRect
                    .set(paddingLeft, paddingTop, paddingLeft + contentWidth, paddingTop + contentHeight);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint);
        }

        // 计算进度宽度
        if (maxProgress > 0 && currentProgress != null) {
            // Example: 3 of max 100 on 500 px of content gives 15 px; any nonzero progress is
            // widened to at least 20 dp, capped at the content width, so a small value stays
            // visible.
            progressWidth = ((float) currentProgress / maxProgress) * contentWidth;
            if (currentProgress > 0) {
                float minWidth = SDDisplayHelper.dpToPx(20);
                if (progressWidth < minWidth) {
                    progressWidth = Math.min(minWidth, contentWidth);
                }
            }
        }

        // The fill always takes the full content height.
        progressHeight = contentHeight;

        // progressWidth persists between draws and is only recomputed while maxProgress > 0 and
        // currentProgress is set.
        if (progressWidth > 0) {
            // The right edge is rounded to a whole pixel so the rect and the drawable bounds below
            // match.
            int right = Math.round(progressWidth) + paddingLeft;
            
            progressRect.set(paddingLeft, paddingTop, right, paddingTop + progressHeight);

            // A progress drawable replaces the gradient fill; it is stretched to the progress rect
            // and clipped to a rounded shape of the same radius, and save and restore keep the
            // clip from affecting later drawing.
            if (progressDrawable != null) {
                canvas.save();
                Path clipPath = new Path();
                clipPath.addRoundRect(progressRect, cornerRadius, cornerRadius, Path.Direction.CW);
                canvas.clipPath(clipPath);
                progressDrawable.setBounds(paddingLeft, paddingTop, right, paddingTop + (int)progressHeight);
                progressDrawable.draw(canvas);
                canvas.restore();
            } else {
                // 绘制进度条
                LinearGradient progressGradient = new LinearGradient(
                        0, 0, progressWidth, progressHeight,
                        progressStartColor, progressEndColor,
                        Shader.TileMode.CLAMP);
                // The gradient spans only the filled width, so the full start-to-end color range
                // shows at any progress.
                progressPaint.setShader(progressGradient);

                // Style 0 draws square ends; style 1 draws rounded ends only once the fill is at
                // least two radii wide (radius 20 needs 40 px), and a plain rect below that; any
                // other style draws no fill.
                if (progressStyle == 0) {
                    canvas.drawRect(progressRect, progressPaint);
                } else if (progressStyle == 1) {
                    if (progressWidth >= cornerRadius * 2) {
                        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius,
                                progressPaint);
                    } else {
                        canvas.drawRect(progressRect, progressPaint);
                    }
                }
            }
        }

        // 绘制进度文字
        if (showProgressText) {
            // The label shows the stored values as they are, such as "30/100".
            String text = currentProgress + "/" + maxProgress;
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            float textX = width - textMarginRight - paddingRight;
            float textY = paddingTop + contentHeight / 2f;

            // Text bounds are measured from the baseline, so subtracting their midpoint centers
            // the glyphs on textY: top -20 and bottom 2 move the baseline 9 px down.
            canvas.drawText(text, textX,
                    textY - (textBounds.top + textBounds.bottom) / 2f, textPaint);
        }

        // 绘制提示文字
        if (showTipsText && tipsText != null) {
            float textWidth = textPaint.measureText(tipsText);
            textPaint.getTextBounds(tipsText, 0, tipsText.length(), textBounds);

            // With right alignment, adding half the measured width to the content center puts the
            // text's middle at the center; the progress label's textPaint and textBounds are
            // reused.
            float textX = getPaddingStart() + contentWidth / 2f + textWidth / 2f;
            float textY = paddingTop + contentHeight / 2f;

            canvas.drawText(tipsText, textX,
                    textY - (textBounds.top + textBounds.bottom) / 2f, textPaint);
        }

        if (progressThumb != null && currentProgress != null && currentProgress > 0) {
            // The thumb is 20 dp or the content height plus 4 dp, whichever is smaller, so on a 10
            // dp tall bar it is 14 dp and overhangs 2 dp above and below.
            int thumbSize = Math.min(SDDisplayHelper.dpToPx(20), getHeight() - paddingTop - paddingBottom + SDDisplayHelper.dpToPx(4));
            float thumbLeft = paddingLeft + progressWidth;
            float thumbTop = paddingTop + (contentHeight - thumbSize) / 2;
            
            canvas.save();
            // Shifting left by half the thumb size centers it horizontally on the end of the fill.
            canvas.translate(thumbLeft - thumbSize/2f, thumbTop);
            progressThumb.setBounds(0, 0, thumbSize, thumbSize);
            progressThumb.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps the 600 by 80 px default at the limit, and
     * UNSPECIFIED uses the default; padding is not added.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(600, widthSize);
                break;
            default:
                width = 600;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(80, heightSize);
                break;
            default:
                height = 80;
                break;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Null or negative values are ignored, and values above maxProgress are clamped to it: with
     * max 100, a value of 150 is stored as 100.
     */
    public void setCurrentProgress(Long currentProgress) {
        if(currentProgress == null || currentProgress < 0){
            return;
        }
        this.currentProgress = currentProgress > maxProgress ? maxProgress : currentProgress;
        invalidate();
    }

    /**
     * Null or negative values are ignored.
     */
    public void setMaxProgress(Long maxProgress) {
        if (maxProgress == null || maxProgress < 0 || this.maxProgress == maxProgress) {
            return;
        }
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setShowProgressText(boolean showProgressText) {
        this.showProgressText = showProgressText;
        invalidate();
    }

    public void setShowTipsText(boolean showTipsText) {
        this.showTipsText = showTipsText;
        invalidate();
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
        invalidate();
    }
}
