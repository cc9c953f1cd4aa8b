/*
 * Replaces ProgressBar's drawable with custom drawing. onMeasure sizes the view to fit the thicker
 * of the two lines or the text, whichever is taller, and onDraw splits the inner width into the
 * reached line, the percent label and the unreached line. Colours, heights, text size and the gap
 * come from the SDHorizontalProgressStyle attributes, which the constructor reads once, with dp
 * and sp defaults.
 */
package com.dataeye.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;

/**
 * Horizontal progress bar drawn as a line: the reached part, the percentage text at its end, then
 * the part not yet reached. Progress and max are the ProgressBar's (setProgress, setMax).
 */
public class SDHorizontalProgress extends ProgressBar {

    /**
     * One paint serves both lines and the text; onDraw sets its colour and stroke width again
     * before each piece.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mReachColor;
    private final int mReachHeight;
    private final int mUnReachColor;
    private final int mUnReachHeight;
    private final int mTextColor;
    private final int mTextSize;
    private final int mTextOffset;

    public SDHorizontalProgress(Context context) {
        this(context, null);
    }

    public SDHorizontalProgress(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public SDHorizontalProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SDHorizontalProgressStyle);
        mReachColor = a.getColor(R.styleable.SDHorizontalProgressStyle_HorizontalProgressReachColor, Color.parseColor("#FC573F"));
        mReachHeight = a.getDimensionPixelSize(R.styleable.SDHorizontalProgressStyle_HorizontalProgressReachHeight, SDDisplayHelper.dpToPx(2));
        mUnReachColor = a.getColor(R.styleable.SDHorizontalProgressStyle_HorizontalProgressUnReachColor, Color.parseColor("#E5E5E5"));
        mUnReachHeight = a.getDimensionPixelSize(R.styleable.SDHorizontalProgressStyle_HorizontalProgressUnReachHeight, SDDisplayHelper.dpToPx(2));
        mTextColor = a.getColor(R.styleable.SDHorizontalProgressStyle_HorizontalProgressTextColor, mReachColor);
        mTextSize = a.getDimensionPixelSize(R.styleable.SDHorizontalProgressStyle_HorizontalProgressTextSize, SDDisplayHelper.sp2Px(10));
        mTextOffset = a.getDimensionPixelSize(R.styleable.SDHorizontalProgressStyle_HorizontalProgressTextOffset, SDDisplayHelper.dpToPx(6));
        a.recycle();
        // The text size is set here so onMeasure can read ascent and descent before the first
        // draw.
        mPaint.setTextSize(mTextSize);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int textHeight = (int) Math.ceil(mPaint.descent() - mPaint.ascent());
        // The height covers the padding plus the tallest of the two strokes and the text line;
        // resolveSize then lets an exact or smaller spec win.
        int height = getPaddingTop() + getPaddingBottom() + Math.max(Math.max(mReachHeight, mUnReachHeight), textHeight);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int realWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int max = getMax();
        // The ratio is clamped to 0..1, and is 0 when max is 0 or less, which avoids a division by
        // zero; progress 30 of max 120 gives 0.25 and the label 25%.
        float ratio = max <= 0 ? 0f : Math.max(0f, Math.min(1f, getProgress() * 1f / max));
        String text = Math.round(ratio * 100) + "%";
        mPaint.setTextSize(mTextSize);
        float textWidth = mPaint.measureText(text);

        canvas.save();
        canvas.translate(getPaddingLeft(), getHeight() / 2f);
        // The reached line fills only the width left after the label and a gap on each side: with
        // a 300 px inner width, a 40 px label and 6 px gaps at ratio 0.25, it ends at (300 - 40 -
        // 12) * 0.25 = 62.
        float reachEnd = (realWidth - textWidth - mTextOffset * 2) * ratio;
        if (reachEnd > 0) {
            mPaint.setColor(mReachColor);
            mPaint.setStrokeWidth(mReachHeight);
            canvas.drawLine(0, 0, reachEnd, 0, mPaint);
        }
        mPaint.setColor(mTextColor);
        // With no reached part, the label starts at the left edge with no gap before it.
        float textX = reachEnd + (reachEnd > 0 ? mTextOffset : 0);
        // Ascent is negative, so this y value centres the glyphs on the line at y = 0.
        canvas.drawText(text, textX, -(mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        float unReachStart = textX + textWidth + mTextOffset;
        // Near 100% the label reaches the right edge, and no unreached line is drawn.
        if (unReachStart < realWidth) {
            mPaint.setColor(mUnReachColor);
            mPaint.setStrokeWidth(mUnReachHeight);
            canvas.drawLine(unReachStart, 0, realWidth, 0, mPaint);
        }
        canvas.restore();
    }
}
