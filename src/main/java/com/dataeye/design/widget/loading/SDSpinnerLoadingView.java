/*
 * Spinner loading icon: twelve rounded spokes around the centre, with alpha rising from 1/12 to
 * full around the circle. A repeating ValueAnimator steps mAnimateValue from 0 to 11, and onDraw
 * turns the whole drawing 30° per step. The animation starts when the view is attached or made
 * visible, and stops, dropping the animator, when it is detached or hidden. start does nothing
 * while an animator is already running. The size comes from 32dp, the sd_loading_view_size
 * attribute, or the size-and-color constructor.
 */
package com.dataeye.design.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;

/**
 * Spinner loading icon: twelve spokes of fading alpha, turned one spoke at a time while shown.
 */
public class SDSpinnerLoadingView extends View {

    private static final int LINE_COUNT = 12;
    /**
     * 360 / 12 = 30 degrees per spoke.
     */
    private static final int DEGREE_PER_LINE = 360 / LINE_COUNT;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSize;
    private int mColor = Color.WHITE;
    /**
     * Current animation step from 0 to 11, read by onDraw.
     */
    private int mAnimateValue;
    private ValueAnimator mAnimator;

    public SDSpinnerLoadingView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SDSpinnerLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDSpinnerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 32dp default is set before reading the attribute, so it applies whenever the
        // attribute is absent.
        mSize = SDDisplayHelper.dpToPx(32);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SDSpinnerLoadingView, defStyleAttr, 0);
        mSize = a.getDimensionPixelSize(R.styleable.SDSpinnerLoadingView_sd_loading_view_size, mSize);
        mColor = a.getColor(R.styleable.SDSpinnerLoadingView_android_color, mColor);
        a.recycle();
        initPaint();
    }

    public SDSpinnerLoadingView(Context context, int size, int color) {
        super(context);
        mSize = size;
        mColor = color;
        initPaint();
    }

    private void initPaint() {
        mPaint.setColor(mColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        if (mAnimator == null) {
            // Steps 0 to 11 with linear timing over 600 ms. IntEvaluator truncates, so each step
            // lasts about 55 ms and 11 appears only at the end of a cycle.
            mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            mAnimator.addUpdateListener(animation -> {
                mAnimateValue = (int) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.setDuration(600);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.start();
        } else if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropping the animator makes the next start build a new one.
            mAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes mSize unless the parent's spec fixes or limits the size.
        setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the shorter side, so the drawing fits a non-square view.
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        int saveCount = canvas.save();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.rotate(mAnimateValue * DEGREE_PER_LINE, cx, cy);
        // Trace with size 96: the stroke is 8 wide and each spoke 16 long. top sits 4 px inside
        // the edge, so the round cap just reaches the edge.
        float width = size / 12f;
        float height = size / 6f;
        mPaint.setStrokeWidth(width);
        float top = cy - size / 2f + width / 2f;
        for (int i = 0; i < LINE_COUNT; i++) {
            // Rotating before each draw puts the first spoke 30° past the base angle.
            canvas.rotate(DEGREE_PER_LINE, cx, cy);
            // Alpha rises from 21 for i = 0 to 255 for i = 11, so the brightest spoke comes last
            // in the turn.
            mPaint.setAlpha((int) (255f * (i + 1) / LINE_COUNT));
            canvas.drawLine(cx, top, cx, top + height, mPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }
}
