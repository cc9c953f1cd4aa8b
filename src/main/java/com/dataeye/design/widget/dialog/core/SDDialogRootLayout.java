/*
 * Wraps one SDUIDialogView and measures it itself. The panel width is capped by a fraction of the
 * screen, by an optional fixed maximum and by the parent's limit, then raised to the minimum by a
 * second exact measure. When the keyboard check is on, the height is also capped to the visible
 * window frame. The width and percent setters store a limit and request a new layout; the keyboard
 * flag is read at the next measure.
 */
package com.dataeye.design.widget.dialog.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.dataeye.design.utils.SDDisplayHelper;

/**
 * Holds the dialog panel and keeps its width between the minimum and the maximum (the smaller of
 * the maximum width and the given fraction of the screen width). With the keyboard check on, the
 * panel is kept above the soft keyboard.
 */
public class SDDialogRootLayout extends FrameLayout {

    private SDUIDialogView mDialogView;
    private int mMinWidth;
    private int mMaxWidth;
    /**
     * Default cap is three quarters of the screen width.
     */
    private float mMaxPercent = 0.75f;
    private boolean mCheckKeyboardOverlay;
    private final Rect mVisibleRect = new Rect();

    public SDDialogRootLayout(Context context, SDUIDialogView dialogView, FrameLayout.LayoutParams layoutParams) {
        super(context);
        mDialogView = dialogView;
        addView(dialogView, layoutParams);
    }

    public SDUIDialogView getDialogView() {
        return mDialogView;
    }

    public void setMinWidth(int minWidth) {
        mMinWidth = minWidth;
        requestLayout();
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxPercent(float maxPercent) {
        mMaxPercent = maxPercent;
        requestLayout();
    }

    /**
     * No requestLayout here, so the flag takes effect at the next measure pass.
     */
    public void setCheckKeyboardOverlay(boolean checkKeyboardOverlay) {
        mCheckKeyboardOverlay = checkKeyboardOverlay;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Trace with a 1080 px screen: 1080 × 0.75 = 810. A fixed maximum of 600 then lowers the
        // cap to 600. A maximum of 0 or less leaves only the percentage cap.
        int maxWidth = (int) (SDDisplayHelper.getScreenWidth(getContext()) * mMaxPercent);
        if (mMaxWidth > 0) {
            maxWidth = Math.min(maxWidth, mMaxWidth);
        }
        // The minimum is never allowed to exceed the screen-based maximum.
        int minWidth = Math.min(mMinWidth, maxWidth);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            maxWidth = Math.min(maxWidth, widthSize);
        }
        if (mCheckKeyboardOverlay) {
            // The visible display frame leaves out the area the soft keyboard covers. Capping the
            // height to it keeps the panel above the keyboard.
            getWindowVisibleDisplayFrame(mVisibleRect);
            int visibleHeight = mVisibleRect.height();
            if (visibleHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        Math.min(visibleHeight, MeasureSpec.getSize(heightMeasureSpec) > 0
                                ? MeasureSpec.getSize(heightMeasureSpec) : visibleHeight),
                        MeasureSpec.AT_MOST);
            }
        }
        View child = mDialogView;
        // The panel's own layout height decides its height spec within the possibly reduced parent
        // height.
        int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                child.getLayoutParams().height);
        // Measures once with an AT_MOST spec up to the cap. If the content comes out narrower than
        // the minimum (for example, 200 against 280), it is measured again at exactly 280.
        child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), heightSpec);
        if (child.getMeasuredWidth() < minWidth) {
            child.measure(MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY), heightSpec);
        }
        // The layout wraps the panel plus padding, whatever size the parent offered.
        setMeasuredDimension(child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(),
                child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
    }
}
