/*
 * The visible panel of a dialog, laid out as a ConstraintLayout. Corner radii and an optional
 * background color come from the SDDialogRootViewDef style, and each corner falls back to
 * sd_dialog_radius. The mRadii array is shared by the GradientDrawable background, which rounds
 * each corner on its own, and by the outline provider, which clips the children with one radius.
 */
package com.dataeye.design.widget.dialog.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.design.R;

/**
 * The visible panel of a dialog: title, content and actions are laid out in it, over a background
 * with rounded corners.
 */
public class SDUIDialogView extends ConstraintLayout {

    /**
     * Holds x/y radius pairs in the order top-left, top-right, bottom-right, bottom-left, which is
     * the order GradientDrawable.setCornerRadii expects.
     */
    private final float[] mRadii = new float[8];
    /**
     * Null means no background color has been set, so setRadius does not create a background.
     */
    private Integer mBackgroundColor;

    public SDUIDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SDDialogRootViewDef, defStyleAttr, defStyleRes);
        int radius = a.getDimensionPixelSize(R.styleable.SDDialogRootViewDef_sd_dialog_radius, 0);
        int leftTop = a.getDimensionPixelSize(R.styleable.SDDialogRootViewDef_sd_dialog_radius_left_top, radius);
        int rightTop = a.getDimensionPixelSize(R.styleable.SDDialogRootViewDef_sd_dialog_radius_right_top, radius);
        int leftBottom = a.getDimensionPixelSize(R.styleable.SDDialogRootViewDef_sd_dialog_radius_left_bottom, radius);
        int rightBottom = a.getDimensionPixelSize(R.styleable.SDDialogRootViewDef_sd_dialog_radius_right_bottom, radius);
        if (a.hasValue(R.styleable.SDDialogRootViewDef_sd_background_color)) {
            mBackgroundColor = a.getColor(R.styleable.SDDialogRootViewDef_sd_background_color, 0);
        }
        a.recycle();
        setRadius(leftTop, rightTop, leftBottom, rightBottom);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // One radius for the clip outline: the largest corner.
                float max = 0;
                for (float r : mRadii) {
                    max = Math.max(max, r);
                }
                // The outline uses the largest radius for all four corners. With radii 8, 8, 0, 0,
                // every corner of the clip is rounded at 8.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), max);
            }
        });
        // Children are clipped to that rounded outline.
        setClipToOutline(true);
    }

    public void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mRadii[0] = mRadii[1] = leftTop;
        mRadii[2] = mRadii[3] = rightTop;
        mRadii[4] = mRadii[5] = rightBottom;
        mRadii[6] = mRadii[7] = leftBottom;
        // Rebuilds the background so the new radii show up. invalidateOutline then makes the clip
        // follow as well.
        if (mBackgroundColor != null) {
            setBackgroundColor(mBackgroundColor);
        }
        invalidateOutline();
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(mRadii);
        setBackground(drawable);
    }
}
