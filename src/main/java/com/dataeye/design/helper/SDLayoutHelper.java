/*
 * Rounds an owner view's corners and adjusts its measure specs, using values read from SdLayout
 * styled attributes or set through the SDLayout methods. The owner must call drawPre before
 * drawing its content and drawAfter after it. drawPre opens an offscreen layer, and drawAfter
 * erases each rounded corner from that layer and then restores the canvas, so the two calls form
 * one save/restore pair per frame. The measure methods take MeasureSpec ints and return capped or
 * raised ones, leaving the owner to pass the results on.
 */
package com.dataeye.design.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dataeye.design.R;

import java.lang.ref.WeakReference;

public class SDLayoutHelper extends SDHelper implements SDLayout
{

    /**
     * Corner radii in pixels, where 0 or less leaves a corner square. drawAfter may lower them to
     * half the owner's shorter side, and that lowered value persists.
     */
    private int mRadiusLeftTop;
    private int mRadiusRightTop;
    private int mRadiusLeftBottom;
    private int mRadiusRightBottom;
    /**
     * Upper bounds in pixels applied by the measure-spec methods; 0 disables the cap.
     */
    private int mWidthLimit = 0;
    private int mHeightLimit = 0;
    /**
     * Lower bounds in pixels used by handleMiniWidth and handleMiniHeight; 0 means no minimum.
     */
    private int mWidthMini = 0;
    private int mHeightMini = 0;
    private Paint mRoundPaint;
    private Paint mPaint;
    /**
     * Held weakly so the helper does not keep the view alive. get() returns null once the view is
     * collected, and the corner helpers and invalidate return early in that case.
     */
    protected WeakReference<View> mOwner;

    /**
     * The shorter constructors delegate to the five-argument one with zero style values, so with a
     * null attribute set nothing is read.
     */
    public SDLayoutHelper(Context context, View owner)
    {
        this(context, null, 0, 0, owner);
    }

    public SDLayoutHelper(Context context, AttributeSet attributeSet, View owner)
    {
        this(context, attributeSet, 0, 0, owner);
    }

    public SDLayoutHelper(Context context, AttributeSet attributeSet, int defStyle, View owner)
    {
        this(context, attributeSet, defStyle, 0, owner);
    }

    public SDLayoutHelper(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes, View owner)
    {
        super(context);
        mOwner = new WeakReference<View>(owner);
        // Clears the will-not-draw flag so the owner's drawing callbacks run even when it has no
        // background, as a ViewGroup would otherwise skip them.
        owner.setWillNotDraw(false);
        // Styled attributes are read only when some source exists; otherwise all radii and limits
        // stay 0.
        if (attributeSet != null || defStyle != 0 || defStyleRes != 0)
        {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.SdLayout, defStyle, defStyleRes);
            // sd_radius is the shared default for all four corners, and each per-corner attribute
            // below overrides it.
            int radius = ta.getDimensionPixelSize(R.styleable.SdLayout_sd_radius, 0);
            mRadiusLeftTop = mRadiusRightTop = mRadiusLeftBottom = mRadiusRightBottom = radius;
            int indexCount = ta.getIndexCount();
            // getIndex visits only the attributes actually present, so any that are unset keep
            // their field defaults.
            for (int i = 0; i < indexCount; i++)
            {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.SdLayout_android_maxWidth)
                {
                    mWidthLimit = ta.getDimensionPixelSize(attr, mWidthLimit);
                } else if (attr == R.styleable.SdLayout_android_maxHeight)
                {
                    mHeightLimit = ta.getDimensionPixelSize(attr, mHeightLimit);
                } else if (attr == R.styleable.SdLayout_android_minWidth)
                {
                    mWidthMini = ta.getDimensionPixelSize(attr, mWidthMini);
                } else if (attr == R.styleable.SdLayout_android_minHeight)
                {
                    mHeightMini = ta.getDimensionPixelSize(attr, mHeightMini);
                } else if (attr == R.styleable.SdLayout_sd_radius_left_top)
                {
                    mRadiusLeftTop = ta.getDimensionPixelSize(attr, radius);
                } else if (attr == R.styleable.SdLayout_sd_radius_right_top)
                {
                    mRadiusRightTop = ta.getDimensionPixelSize(attr, radius);
                } else if (attr == R.styleable.SdLayout_sd_radius_left_bottom)
                {
                    mRadiusLeftBottom = ta.getDimensionPixelSize(attr, radius);
                } else if (attr == R.styleable.SdLayout_sd_radius_right_bottom)
                {
                    mRadiusRightBottom = ta.getDimensionPixelSize(attr, radius);
                }
            }

            // The TypedArray must be recycled once its values are copied out.
            ta.recycle();
        }

        initPaint();
        // Requests a redraw so the radii read above take effect.
        invalidate();
    }

    /**
     * Fills the area between the bottom-left corner and the quarter arc. For h=100 and radius 20,
     * the path runs (0,80) to (0,100) to (20,100), then arcs around oval (0,60,40,100) from 90 to
     * 180 degrees, ending back at (0,80).
     */
    private void drawBottomLeft(Canvas canvas)
    {
        View view = mOwner.get();
        if (null == view)
        {
            return;
        }
        int h = view.getHeight();
        Path path = new Path();
        path.moveTo(0, h - mRadiusLeftBottom);
        path.lineTo(0, h);
        path.lineTo(mRadiusLeftBottom, h);
        path.arcTo(new RectF(0, h - mRadiusLeftBottom * 2, 0 + mRadiusLeftBottom * 2, h), 90, 90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    /**
     * Mirror of drawBottomLeft: the arc on oval (w-2r,h-2r,w,h) runs from (w,h-r) at 0 degrees
     * clockwise to (w-r,h).
     */
    private void drawBottomRight(Canvas canvas)
    {
        View view = mOwner.get();
        if (null == view)
        {
            return;
        }
        int h = view.getHeight();
        int w = view.getWidth();
        Path path = new Path();
        path.moveTo(w - mRadiusRightBottom, h);
        path.lineTo(w, h);
        path.lineTo(w, h - mRadiusRightBottom);
        path.arcTo(new RectF(w - mRadiusRightBottom * 2, h - mRadiusRightBottom * 2, w, h), 0, 90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    /**
     * Needs no owner size because the corner sits at the origin. The arc starts at -90 degrees,
     * point (r,0), and sweeps counterclockwise to (0,r).
     */
    private void drawTopLeft(Canvas canvas)
    {
        Path path = new Path();
        path.moveTo(0, mRadiusLeftTop);
        path.lineTo(0, 0);
        path.lineTo(mRadiusLeftTop, 0);
        path.arcTo(new RectF(0, 0, mRadiusLeftTop * 2, mRadiusLeftTop * 2), -90, -90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    /**
     * The arc on oval (w-2r,0,w,2r) runs from (w,r) at 0 degrees counterclockwise to (w-r,0),
     * closing the corner region.
     */
    private void drawTopRight(Canvas canvas)
    {
        View view = mOwner.get();
        if (null == view)
        {
            return;
        }
        int w = view.getWidth();
        Path path = new Path();
        path.moveTo(w - mRadiusRightTop, 0);
        path.lineTo(w, 0);
        path.lineTo(w, mRadiusRightTop);
        path.arcTo(new RectF(w - mRadiusRightTop * 2, 0, w, mRadiusRightTop * 2), 0, -90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    private void initPaint()
    {
        mRoundPaint = new Paint();
        mRoundPaint.setColor(Color.WHITE);
        mRoundPaint.setAntiAlias(true);
        mRoundPaint.setStyle(Paint.Style.FILL);
        // DST_OUT erases the corner shapes drawn with this paint from the layer
        mRoundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Passed to saveLayer; with no xfermode, the layer is blended back normally on restore.
        mPaint = new Paint();
        mPaint.setXfermode(null);
    }

    /**
     * Does nothing once the owner has been collected.
     */
    private void invalidate()
    {
        View view = mOwner.get();
        if (null == view)
        {
            return;
        }
        view.invalidate();
    }

    /**
     * Must follow drawPre on the same canvas. It runs the same radius test before any clamping, so
     * restore() pops exactly the layer that drawPre saved.
     */
    public void drawAfter(Canvas canvas)
    {
        View view = mOwner.get();
        if (mRadiusLeftTop > 0 || mRadiusRightTop > 0 || mRadiusLeftBottom > 0 || mRadiusRightBottom > 0)
        {
            // Clamps each radius to half the shorter side so two arcs on one edge at most meet.
            // For a 200x100 view the limit is 50, so a radius of 80 becomes 50 and stays 50 for
            // later frames.
            int mix_radius = Math.min(view.getWidth(), view.getHeight()) / 2;
            if (mRadiusLeftTop > 0)
            {
                if (mRadiusLeftTop > mix_radius)
                {
                    mRadiusLeftTop = mix_radius;
                }
                drawTopLeft(canvas);
            }
            if (mRadiusRightTop > 0)
            {
                if (mRadiusRightTop > mix_radius)
                {
                    mRadiusRightTop = mix_radius;
                }
                drawTopRight(canvas);
            }
            if (mRadiusLeftBottom > 0)
            {
                if (mRadiusLeftBottom > mix_radius)
                {
                    mRadiusLeftBottom = mix_radius;
                }
                drawBottomLeft(canvas);
            }
            if (mRadiusRightBottom > 0)
            {
                if (mRadiusRightBottom > mix_radius)
                {
                    mRadiusRightBottom = mix_radius;
                }
                drawBottomRight(canvas);
            }
            // Blends the layer, now with its corners erased, back onto the canvas.
            canvas.restore();
        }
    }

    /**
     * Redirects the following drawing to an offscreen layer that covers the canvas, so the DST_OUT
     * fills in drawAfter erase only this view's pixels and not what lies beneath.
     */
    public void drawPre(Canvas canvas)
    {
        View view = mOwner.get();
        if (mRadiusLeftTop > 0 || mRadiusRightTop > 0 || mRadiusLeftBottom > 0 || mRadiusRightBottom > 0)
        {
            canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), mPaint, Canvas.ALL_SAVE_FLAG);
        }
    }

    /**
     * Caps the height spec at mHeightLimit when a limit is set and the incoming size exceeds it.
     * AT_MOST 800 with a limit of 500 becomes AT_MOST 500, while EXACTLY or UNSPECIFIED specs of
     * 800 become EXACTLY 500. Specs at or below the limit pass through unchanged.
     */
    public int getMeasuredHeightSpec(int measureSpec)
    {
        if (mHeightLimit > 0 && View.MeasureSpec.getSize(measureSpec) > mHeightLimit)
        {
            if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.AT_MOST)
            {
                measureSpec = View.MeasureSpec.makeMeasureSpec(mHeightLimit, View.MeasureSpec.AT_MOST);
            } else
            {
                measureSpec = View.MeasureSpec.makeMeasureSpec(mHeightLimit, View.MeasureSpec.EXACTLY);
            }
        }
        return measureSpec;
    }

    /**
     * Same rule as getMeasuredHeightSpec, applied with mWidthLimit.
     */
    public int getMeasuredWidthSpec(int measureSpec)
    {
        if (mWidthLimit > 0 && View.MeasureSpec.getSize(measureSpec) > mWidthLimit)
        {
            if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.AT_MOST)
            {
                measureSpec = View.MeasureSpec.makeMeasureSpec(mWidthLimit, View.MeasureSpec.AT_MOST);
            } else
            {
                measureSpec = View.MeasureSpec.makeMeasureSpec(mWidthLimit, View.MeasureSpec.EXACTLY);
            }
        }
        return measureSpec;
    }

    /**
     * Raises a non-exact spec to EXACTLY mHeightMini when the given minHeight is below it. For
     * example, AT_MOST 300 with minHeight 0 and mHeightMini 120 yields EXACTLY 120. The incoming
     * size is not consulted, and exact specs pass through unchanged.
     */
    public int handleMiniHeight(int measureSpec, int minHeight)
    {
        if (View.MeasureSpec.getMode(measureSpec) != View.MeasureSpec.EXACTLY)
        {
            if (minHeight < mHeightMini)
            {
                minHeight = mHeightMini;
                measureSpec = View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.EXACTLY);
            }
        }
        return measureSpec;
    }

    /**
     * Width counterpart of handleMiniHeight, using mWidthMini.
     */
    public int handleMiniWidth(int measureSpec, int minWidth)
    {
        if (View.MeasureSpec.getMode(measureSpec) != View.MeasureSpec.EXACTLY)
        {
            if (minWidth < mWidthMini)
            {
                minWidth = mWidthMini;
                measureSpec = View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY);
            }
        }
        return measureSpec;
    }

    /**
     * Returns true only when the value changes, after asking the owner to redraw; repeating the
     * current value does nothing.
     */
    public boolean setHeightLimit(int heightLimit)
    {
        if (mHeightLimit != heightLimit)
        {
            mHeightLimit = heightLimit;
            invalidate();return true;
        }
        return false;
    }

    /**
     * Sets all four corners to one radius; 0 or below turns rounding off from the next draw.
     */
    public void setRadius(int radius)
    {
        mRadiusRightBottom = radius;
        mRadiusLeftBottom = radius;
        mRadiusRightTop = radius;
        mRadiusLeftTop = radius;
        invalidate();
    }

    public boolean setWidthLimit(int widthLimit)
    {
        if (mWidthLimit != widthLimit)
        {
            mWidthLimit = widthLimit;
            invalidate();return true;
        }
        return false;
    }

    /**
     * Per-corner form, where any corner given 0 or below stays square.
     */
    @Override
    public void setRadius(int radiusLeftTop, int radiusRightTop, int radiusLeftBottom, int radiusRightBottom)
    {
        mRadiusLeftTop = radiusLeftTop;
        mRadiusRightTop = radiusRightTop;
        mRadiusLeftBottom = radiusLeftBottom;
        mRadiusRightBottom = radiusRightBottom;
        invalidate();
    }
}
