/*
 * Binds R.layout.yd, a layout rooted in a FrameLayout, to eight required children, the second cast
 * to RoundImageView and the rest to View, ImageView, ConstraintLayout, TextView and SDTextView.
 * Both inflate overloads end in bind, which also accepts a tree inflated by other code. bind
 * resolves the children one by one in a fixed order. It returns a fully filled instance or throws
 * a NullPointerException naming the first id whose lookup came back null, so callers never see a
 * partly bound object.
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

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarLightNewsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found under R.id.M7 and stored uncast, so it may be of any view type.
     */
    @NonNull
    public final View coverView;

    /**
     * Cast to RoundImageView in bind, so a different view under R.id.mg fails there with a
     * ClassCastException.
     */
    @NonNull
    public final RoundImageView thumbnailImage;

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
     * Reached only from bind, after all eight lookups succeed.
     */
    private ItemStarLightNewsBinding(@NonNull FrameLayout rootView, @NonNull View coverView,
            @NonNull RoundImageView thumbnailImage, @NonNull ImageView tagImage,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView timeText,
            @NonNull SDTextView actionText) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.thumbnailImage = thumbnailImage;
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
    public static ItemStarLightNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, while a non-null
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.yd, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarLightNewsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        // The labeled block lets every failed lookup leave through one break to the shared
        // exception below.
        missingId: {
            id = R.id.M7;
            View coverView = ViewFinder.findView(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.mg;
            // Example: with R.id.M7 found but nothing under R.id.mg, the lookup returns null, id
            // stays R.id.mg and the message names it.
            RoundImageView thumbnailImage = (RoundImageView) ViewFinder.findView(rootView, id);
            if (thumbnailImage == null) {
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
            SDTextView actionText = (SDTextView) ViewFinder.findView(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ItemStarLightNewsBinding((FrameLayout) rootView, coverView, thumbnailImage, tagImage, contentLayout, titleText, subtitleText, timeText, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
