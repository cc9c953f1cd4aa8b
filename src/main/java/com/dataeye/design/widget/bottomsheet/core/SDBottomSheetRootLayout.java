package com.dataeye.design.widget.bottomsheet.core;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * The panel of a bottom sheet: its content stacked vertically, the top corners rounded, and (with
 * fitNav) padded at the bottom by the navigation bar.
 */
public class SDBottomSheetRootLayout extends LinearLayout {

    private final float[] mRadii = new float[4];
    private boolean mFitNav = true;
    private int mNavInset;

    public SDBottomSheetRootLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline takes one radius: top corners rounded, bottom corners cut off below
                // the view when they are square.
                float top = Math.max(mRadii[0], mRadii[1]);
                float bottom = Math.max(mRadii[2], mRadii[3]);
                if (bottom > 0) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Math.max(top, bottom));
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + (int) top, top);
                }
            }
        });
        setClipToOutline(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            mNavInset = nav.bottom;
            applyNavPadding();
            return insets;
        });
    }

    public void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mRadii[0] = leftTop;
        mRadii[1] = rightTop;
        mRadii[2] = leftBottom;
        mRadii[3] = rightBottom;
        invalidateOutline();
    }

    public void setFitNav(boolean fitNav) {
        mFitNav = fitNav;
        applyNavPadding();
    }

    private void applyNavPadding() {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mFitNav ? mNavInset : 0);
    }
}
