/*
 * Binds the R.layout.Vb row and exposes its LinearLayout root with eighteen typed children,
 * including image views, text views, frames, layouts, an SDTagLayout and a DKPGoldTextView. Both
 * inflate overloads create the tree and pass it to bind. bind searches for the eighteen children
 * one by one in a fixed order and builds the binding only after every search succeeds. The first
 * missing child aborts with a NullPointerException naming its ID, so adding or removing a view
 * here means updating the layout, the fields, the constructor and bind together.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTagLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.DKPGoldTextView;

/**
 * All nineteen fields, the root plus eighteen children, are final and assigned once by the private
 * constructor. A binding therefore always refers to the same view tree for its whole life.
 */
public final class ItemScrapbookEditorRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout mediaFrame;

    @NonNull
    public final SDTagLayout tagLayout;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final SDTextView durationText;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final SDTextView likeCountText;

    @NonNull
    public final SDTextView commentCountText;

    /**
     * This is the only field typed with DKPGoldTextView, so the view found under R.id.EQ must be
     * of that class or its subclass for the cast in bind to pass.
     */
    @NonNull
    public final DKPGoldTextView goldText;

    @NonNull
    public final SDTextView rewardText;

    @NonNull
    public final SDLinearLayout rewardLayout;

    @NonNull
    public final SDTextView authorText;

    @NonNull
    public final SDLinearLayout authorLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The parameter order must match the argument order in bind. Several parameters share a type,
     * such as the ImageView pairs and the SDTextView group, so swapping two of them still compiles
     * but wires the wrong views to the fields.
     */
    private ItemScrapbookEditorRowBinding(@NonNull LinearLayout root, @NonNull FrameLayout mediaFrame, @NonNull SDTagLayout tagLayout, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull FrameLayout overlayFrame, @NonNull ImageView playIcon, @NonNull SDTextView durationText, @NonNull ImageView likeIcon, @NonNull ImageView commentIcon, @NonNull LinearLayout actionLayout, @NonNull SDTextView likeCountText, @NonNull SDTextView commentCountText, @NonNull DKPGoldTextView goldText, @NonNull SDTextView rewardText, @NonNull SDLinearLayout rewardLayout, @NonNull SDTextView authorText, @NonNull SDLinearLayout authorLayout, @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.mediaFrame = mediaFrame;
        this.tagLayout = tagLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.overlayFrame = overlayFrame;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.actionLayout = actionLayout;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.goldText = goldText;
        this.rewardText = rewardText;
        this.rewardLayout = rewardLayout;
        this.authorText = authorText;
        this.authorLayout = authorLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemScrapbookEditorRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScrapbookEditorRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only gives the root suitable layout
        // params. Attaching is done with addView, and only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.Vb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemScrapbookEditorRowBinding bind(@NonNull View rootView) {
        int id;

        // Each of the eighteen steps writes its ID into id before the search, so a break leaves id
        // holding exactly the lookup that failed. For example, if R.id.Ao is missing, the
        // exception names R.id.Ao, and ls through M00 are never searched. The order here also
        // fixes which missing view is reported when several are absent.
        missingId: {
            id = R.id.Gc;
            FrameLayout mediaFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (mediaFrame == null) {
                break missingId;
            }

            id = R.id.Ze;
            SDTagLayout tagLayout = (SDTagLayout) ViewFinder.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.yh;
            ImageView imageFirst = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.Ah;
            ImageView imageSecond = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.Ao;
            FrameLayout overlayFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.ls;
            ImageView playIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.mw;
            SDTextView durationText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.uF;
            ImageView likeIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.vF;
            ImageView commentIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.RH;
            LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.SO;
            SDTextView likeCountText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (likeCountText == null) {
                break missingId;
            }

            id = R.id.BQ;
            SDTextView commentCountText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.EQ;
            // The cast to DKPGoldTextView is checked only after the lookup returns a view. A wrong
            // type therefore fails with ClassCastException here rather than falling through to the
            // missing-view exception.
            DKPGoldTextView goldText = (DKPGoldTextView) ViewFinder.findChildViewById(rootView, id);
            if (goldText == null) {
                break missingId;
            }

            id = R.id.FQ;
            SDTextView rewardText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.GQ;
            SDLinearLayout rewardLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.zT;
            SDTextView authorText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.AT;
            SDLinearLayout authorLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (authorLayout == null) {
                break missingId;
            }

            id = R.id.M00;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. Every child is passed in the constructor's
            // parameter order, which is the same order as the lookups above.
            return new ItemScrapbookEditorRowBinding((LinearLayout) rootView, mediaFrame, tagLayout, imageFirst, imageSecond, overlayFrame, playIcon, durationText, likeIcon, commentIcon, actionLayout, likeCountText, commentCountText, goldText, rewardText, rewardLayout, authorText, authorLayout, contentLayout);
        }
        // Control reaches this line only through a break. getResourceName converts the numeric ID
        // left in id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
