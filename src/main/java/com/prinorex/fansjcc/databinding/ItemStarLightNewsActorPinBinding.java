/*
 * Binds R.layout.zd, whose root is a FrameLayout, to eight required child views: a plain View, two
 * ImageViews, a ConstraintLayout, three TextViews and one SDTextView. inflate creates the tree and
 * forwards it to bind, and bind may also be given a tree created elsewhere. bind looks up each
 * child by id in declaration order, casting each result to its field type, and stops at the first
 * null result with an exception that names the id. Only a complete lookup reaches the private
 * constructor, so every field of a built instance holds a view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarLightNewsActorPinBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Kept as a plain View with no cast, so any view type under R.id.M7 is accepted.
     */
    @NonNull
    public final View coverView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final SDTextView actionText;

    /**
     * Arguments follow the order of the field declarations, and bind passes them in exactly that
     * order.
     */
    private ItemStarLightNewsActorPinBinding(@NonNull FrameLayout rootView, @NonNull View coverView,
            @NonNull ImageView avatarImage, @NonNull ImageView tagImage,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView timeText,
            @NonNull SDTextView actionText) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.avatarImage = avatarImage;
        this.tagImage = tagImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarLightNewsActorPinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without parent layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightNewsActorPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return as the inflated root; when attachToParent is true, the parent is
        // added to below and must not be null.
        View root = inflater.inflate(R.layout.zd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarLightNewsActorPinBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // Each break jumps past the return to the exception, so id always holds the id of the
        // lookup that failed.
        missingId: {
            id = R.id.M7;
            // No cast here, unlike the later lookups, which throw ClassCastException if the found
            // view is of another type.
            View coverView = ViewFinder.findView(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.mg;
            ImageView avatarImage = (ImageView) ViewFinder.findView(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.li;
            ImageView tagImage = (ImageView) ViewFinder.findView(rootView, id);
            if (tagImage == null) {
                break missingId;
            }

            id = R.id.fm;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nN;
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.rS;
            TextView subtitleText = (TextView) ViewFinder.findView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.LU;
            TextView timeText = (TextView) ViewFinder.findView(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.eV;
            // Last lookup: when it is null the message names R.id.eV, and when it succeeds every
            // view is present.
            SDTextView actionText = (SDTextView) ViewFinder.findView(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            return new ItemStarLightNewsActorPinBinding((FrameLayout) rootView, coverView, avatarImage, tagImage, contentLayout, titleText, subtitleText, timeText, actionText);
        }
        // getResourceName gives the full resource name and throws Resources.NotFoundException for
        // an id that has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
