/*
 * The constructor builds the sheet: a full-screen CoordinatorLayout holds the panel, and the
 * panel's bottom-sheet behavior expands it, hides it and cancels the dialog. A view given to
 * setContentView goes into the panel instead of replacing the dialog's view, and show expands the
 * sheet again each time it is called. The nested builder creates the dialog with the
 * Sd_BottomSheet style and then applies the stored view and radii.
 */
package com.dataeye.design.widget.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dataeye.design.R;
import com.dataeye.design.widget.bottomsheet.core.SDBottomSheetBehavior;
import com.dataeye.design.widget.bottomsheet.core.SDBottomSheetRootLayout;
import com.dataeye.design.widget.dialog.core.SDBaseDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Dialog whose panel slides up from the bottom of the screen. Swiping it down (when drag is
 * allowed) or tapping above it (when cancelable) closes it.
 */
public class SDBottomSheet extends SDBaseDialog {

    /**
     * The full-screen layer behind the panel; a click on it stands for a tap outside the sheet.
     */
    private final CoordinatorLayout mContainer;
    private final SDBottomSheetRootLayout mRootView;
    private final SDBottomSheetBehavior<SDBottomSheetRootLayout> mBehavior;

    public SDBottomSheet(Context context, int style) {
        super(context, style);
        mContainer = new CoordinatorLayout(getContext());
        mRootView = new SDBottomSheetRootLayout(getContext());
        mBehavior = new SDBottomSheetBehavior<>();
        mBehavior.setHideable(true);
        // Because the collapsed state is skipped, a drag either leaves the sheet fully open or
        // hides it.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setFitToContents(true);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A sheet swiped out of view cancels the dialog, so the dialog's cancel listeners
                // run.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The behavior places the sheet by offsetting it from the top, as in material's bottom sheet dialog.
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.setBehavior(mBehavior);
        mContainer.addView(mRootView, lp);
        mContainer.setOnClickListener(v -> {
            // Closes the dialog only when it is cancelable, showing, and
            // shouldWindowCloseOnTouchOutside agrees.
            if (cancelable && isShowing() && shouldWindowCloseOnTouchOutside()) {
                cancel();
            }
        });
        // Taps on the panel stay on the panel.
        mRootView.setOnClickListener(v -> {
        });
        // super.setContentView installs the container as the dialog's own view; the one-argument
        // override below adds views to the panel instead.
        super.setContentView(mContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The window fills the screen, so the container can catch outside taps and the
            // behavior can slide the panel from the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        // Each call adds another child to the panel; content added earlier is not removed.
        addContentView(view);
    }

    public void addContentView(View view) {
        // Full width and wrap-content height, so the panel is as tall as its content.
        mRootView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SDBottomSheetRootLayout getRootView() {
        return mRootView;
    }

    public SDBottomSheetBehavior<SDBottomSheetRootLayout> getBehavior() {
        return mBehavior;
    }

    public void setRadius(int radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        mRootView.setRadius(leftTop, rightTop, leftBottom, rightBottom);
    }

    public void setFitNav(boolean fitNav) {
        mRootView.setFitNav(fitNav);
    }

    @Override
    public void show() {
        super.show();
        // Setting the state again means a sheet that was hidden by a swipe opens fully when the
        // dialog is shown again.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Builds a sheet that shows the given view, with the given corner radii.
     */
    public static class CustomDialogBuilder {
        private final Context mContext;
        private View mContentView;
        /**
         * Stays null until setRadius is called; in that case build leaves the panel's corners as
         * they are.
         */
        private int[] mRadius;

        public CustomDialogBuilder(Context context) {
            mContext = context;
        }

        public CustomDialogBuilder setContentView(View view) {
            mContentView = view;
            return this;
        }

        public CustomDialogBuilder setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
            mRadius = new int[]{leftTop, rightTop, leftBottom, rightBottom};
            return this;
        }

        public SDBottomSheet build() {
            SDBottomSheet sheet = new SDBottomSheet(mContext, R.style.Sd_BottomSheet);
            if (mContentView != null) {
                sheet.setContentView(mContentView);
            }
            if (mRadius != null) {
                sheet.setRadius(mRadius[0], mRadius[1], mRadius[2], mRadius[3]);
            }
            return sheet;
        }
    }
}
