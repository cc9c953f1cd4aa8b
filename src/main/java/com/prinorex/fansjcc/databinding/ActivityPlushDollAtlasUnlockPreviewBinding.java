/*
 * Binds the views of one inflated layout to final typed fields so callers can reach each child
 * without looking it up again. Both inflate overloads build the view tree from R.layout.J0 and
 * pass its root to bind. bind looks up seven child ids in a fixed order and builds the object only
 * once every lookup has returned a view. If any lookup yields null, bind throws an exception
 * naming the first id that failed, so a binding that is returned never holds a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the root and seven children. Every field is assigned once, in the private constructor, and
 * bind has already checked each argument for null.
 */
public final class ActivityPlushDollAtlasUnlockPreviewBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to FrameLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SDTextView descriptionText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final SDTextView titleText;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private ActivityPlushDollAtlasUnlockPreviewBinding(@NonNull FrameLayout rootView, @NonNull SDTextView titleText, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout actionLayout, @NonNull ConstraintLayout previewLayout, @NonNull SDTextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.previewLayout = previewLayout;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlushDollAtlasUnlockPreviewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id of
        // the lookup that just failed, which the code after the block puts into the error message.
        int id;
        missingId: {
        // Lookups run in this order, and the first null ends the search. For example, if both c4
        // and mj are absent, the message names c4 and mj is never tried.
        id = R.id.Z2;
        SDTextView titleText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (titleText == null) {
            break missingId;
        }
        id = R.id.c4;
        CardView cardView = (CardView) ViewFinder.ViewFinder(rootView, id);
        if (cardView == null) {
            break missingId;
        }
        id = R.id.mj;
        ImageView imageView = (ImageView) ViewFinder.ViewFinder(rootView, id);
        if (imageView == null) {
            break missingId;
        }
        id = R.id.Sm;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.ViewFinder(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }
        id = R.id.mm;
        LinearLayout actionLayout = (LinearLayout) ViewFinder.ViewFinder(rootView, id);
        if (actionLayout == null) {
            break missingId;
        }
        id = R.id.fz;
        ConstraintLayout previewLayout = (ConstraintLayout) ViewFinder.ViewFinder(rootView, id);
        if (previewLayout == null) {
            break missingId;
        }
        id = R.id.eW;
        SDTextView descriptionText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (descriptionText == null) {
            break missingId;
        }
        // The cast requires the bound view to be a FrameLayout. Any other root type throws
        // ClassCastException here, even after all seven children were found.
        return new ActivityPlushDollAtlasUnlockPreviewBinding((FrameLayout) rootView, titleText, cardView, imageView, contentLayout, actionLayout, previewLayout, descriptionText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPlushDollAtlasUnlockPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlushDollAtlasUnlockPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false and the view is added by hand
        // afterwards. This way bind always receives the layout's own root, not the parent that
        // inflate would return when attaching.
        View root = inflater.inflate(R.layout.J0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
