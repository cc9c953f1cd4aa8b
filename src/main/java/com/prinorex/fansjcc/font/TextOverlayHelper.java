/*
 * Places a TextView label in the bottom-end corner of a FrameLayout, either an SDCanvasView's
 * content overlay or a layout passed in directly. attachBottomLabel does the work, and the other
 * two methods route to it.
 */
package com.prinorex.fansjcc.font;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dataeye.design.widget.canvas_editing.core.SDCanvasView;

public final class TextOverlayHelper {

    public static void addTextToOverlay(@NonNull SDCanvasView canvasView, @NonNull TextView label) {
        FrameLayout overlay = canvasView.getContentOverlay();
        attachBottomLabel(overlay, label);
    }

    public static void attachBottomLabel(@NonNull FrameLayout overlay, @NonNull TextView label) {
        // A view can have only one parent, and addView throws otherwise, so the label is detached
        // first; repeated calls then move it instead of failing.
        android.view.ViewParent parent = label.getParent();
        if (parent instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) parent).removeView(label);
        }
        float density = label.getResources().getDisplayMetrics().density;
        // Height is 28 dp and bottom margin 12 dp, truncated to pixels: density 2.75 gives 77 px
        // and 33 px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (int) (density * 28));
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        lp.bottomMargin = (int) (density * 12);
        label.setLayoutParams(lp);
        overlay.addView(label);
    }

    public static void attachLabel(@NonNull FrameLayout overlay, @NonNull TextView label) {
        attachBottomLabel(overlay, label);
    }
}
