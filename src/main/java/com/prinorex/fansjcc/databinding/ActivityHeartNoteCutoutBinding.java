/*
 * Exposes typed references to the sixteen child views of a layout rooted in an SDConstraintLayout.
 * These are top and bottom SDLinearLayouts, a frame with preview and result images, a
 * CutoutFreeView, a CutoutPortraitView with its frame, pairs of icons and tool icons in their own
 * layouts, a StatusBarSpace, and cancel and confirm SDTextViews. inflate builds the layout and
 * hands its root to bind. bind resolves every child by id in a fixed order and throws at the first
 * one not found. Each field maps to exactly one view, and all are final once bind succeeds.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.heart_note.cutout.CutoutFreeView;
import com.prinorex.fansjcc.activity.heart_note.cutout.CutoutPortraitView;

public final class ActivityHeartNoteCutoutBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout root;

    @NonNull
    public final SDLinearLayout topLayout;

    @NonNull
    public final FrameLayout cutoutFrame;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView resultImage;

    /**
     * A CutoutFreeView instance; bind only locates and null-checks it and leaves any setup to
     * whoever holds the binding.
     */
    @NonNull
    public final CutoutFreeView freeView;

    /**
     * A CutoutPortraitView instance, located separately from portraitFrame, which is a different
     * id.
     */
    @NonNull
    public final CutoutPortraitView portraitView;

    @NonNull
    public final FrameLayout portraitFrame;

    @NonNull
    public final SDLinearLayout bottomLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final SDLinearLayout toolLayout;

    @NonNull
    public final ImageView toolIconOne;

    @NonNull
    public final ImageView toolIconTwo;

    /**
     * A StatusBarSpace instance that is required like every other child, so a layout without it
     * fails bind.
     */
    @NonNull
    public final StatusBarSpace statusSpace;

    @NonNull
    public final SDTextView cancelText;

    @NonNull
    public final SDTextView confirmText;

    /**
     * Private so instances come only from bind. Seventeen arguments, root included, map one to one
     * onto seventeen fields.
     */
    private ActivityHeartNoteCutoutBinding(@NonNull SDConstraintLayout root, @NonNull SDLinearLayout topLayout, @NonNull FrameLayout cutoutFrame, @NonNull ImageView previewImage, @NonNull ImageView resultImage, @NonNull CutoutFreeView freeView, @NonNull CutoutPortraitView portraitView, @NonNull FrameLayout portraitFrame, @NonNull SDLinearLayout bottomLayout, @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull SDLinearLayout toolLayout, @NonNull ImageView toolIconOne, @NonNull ImageView toolIconTwo, @NonNull StatusBarSpace statusSpace, @NonNull SDTextView cancelText, @NonNull SDTextView confirmText) {
        this.root = root;
        this.topLayout = topLayout;
        this.cutoutFrame = cutoutFrame;
        this.previewImage = previewImage;
        this.resultImage = resultImage;
        this.freeView = freeView;
        this.portraitView = portraitView;
        this.portraitFrame = portraitFrame;
        this.bottomLayout = bottomLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.toolLayout = toolLayout;
        this.toolIconOne = toolIconOne;
        this.toolIconTwo = toolIconTwo;
        this.statusSpace = statusSpace;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        // Returns the SDConstraintLayout passed to bind, typed as that class, so callers need no
        // cast.
        return root;
    }

    @NonNull
    public static ActivityHeartNoteCutoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The views are looked up top to bottom, and this order decides which id is reported
            // when more than one is missing.
            id = R.id.f1;
            SDLinearLayout topLayout = ViewFinder.findView(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.h1;
            FrameLayout cutoutFrame = ViewFinder.findView(rootView, id);
            if (cutoutFrame == null) {
                break missingId;
            }

            id = R.id.L1;
            ImageView previewImage = ViewFinder.findView(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.a2;
            ImageView resultImage = ViewFinder.findView(rootView, id);
            if (resultImage == null) {
                break missingId;
            }

            id = R.id.W6;
            CutoutFreeView freeView = ViewFinder.findView(rootView, id);
            if (freeView == null) {
                break missingId;
            }

            id = R.id.X6;
            CutoutPortraitView portraitView = ViewFinder.findView(rootView, id);
            if (portraitView == null) {
                break missingId;
            }

            id = R.id.Y6;
            FrameLayout portraitFrame = ViewFinder.findView(rootView, id);
            if (portraitFrame == null) {
                break missingId;
            }

            id = R.id.nA;
            SDLinearLayout bottomLayout = ViewFinder.findView(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // iconOne and iconTwo are separate ImageViews from toolIconOne and toolIconTwo, which
            // are looked up later under their own ids.
            id = R.id.oA;
            ImageView iconOne = ViewFinder.findView(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.pA;
            ImageView iconTwo = ViewFinder.findView(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.vD;
            SDLinearLayout toolLayout = ViewFinder.findView(rootView, id);
            if (toolLayout == null) {
                break missingId;
            }

            id = R.id.wD;
            ImageView toolIconOne = ViewFinder.findView(rootView, id);
            if (toolIconOne == null) {
                break missingId;
            }

            id = R.id.xD;
            ImageView toolIconTwo = ViewFinder.findView(rootView, id);
            if (toolIconTwo == null) {
                break missingId;
            }

            // The status spacer is checked like the others; a null here also breaks out before the
            // cancel and confirm texts are found.
            id = R.id.SG;
            StatusBarSpace statusSpace = ViewFinder.findView(rootView, id);
            if (statusSpace == null) {
                break missingId;
            }

            id = R.id.tH;
            SDTextView cancelText = ViewFinder.findView(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.yH;
            SDTextView confirmText = ViewFinder.findView(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups return non-null. The cast throws
            // ClassCastException unless the root passed in is an SDConstraintLayout.
            return new ActivityHeartNoteCutoutBinding((SDConstraintLayout) rootView, topLayout, cutoutFrame,
                    previewImage, resultImage, freeView, portraitView, portraitFrame, bottomLayout, iconOne, iconTwo,
                    toolLayout, toolIconOne, toolIconTwo, statusSpace, cancelText, confirmText);
        }
        // Only reached through a break, so id is the one that failed, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityHeartNoteCutoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartNoteCutoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root rather than parent.
        // Attaching is then done by hand, and it requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.c0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
