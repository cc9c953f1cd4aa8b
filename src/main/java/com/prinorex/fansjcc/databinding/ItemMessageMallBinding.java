/*
 * Binds a mall-message row layout: a LinearLayout root holding a ConstraintLayout, a plain divider
 * View, two ImageViews, a LinearLayout, three TextViews and two SDTextViews. The inflate overloads
 * inflate R.layout.Ga and pass the root to bind. bind resolves the ten children in field order and
 * calls the private constructor only when every one is found. Otherwise bind throws a
 * NullPointerException naming the missing id, so no instance exists with a null field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMessageMallBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout itemLayout;
    /**
     * Held as a plain View. bind applies no cast to it, so any view type under its id is accepted.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final SDTextView statusView;
    @NonNull
    public final SDTextView actionView;

    /**
     * Private so that bind, which checks all ten children first, is the only way to create an
     * instance.
     */
    private ItemMessageMallBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout itemLayout,
            @NonNull View dividerView,
            @NonNull ImageView coverImage,
            @NonNull ImageView badgeImage,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView titleView,
            @NonNull TextView priceView,
            @NonNull TextView subtitleView,
            @NonNull SDTextView statusView,
            @NonNull SDTextView actionView) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.dividerView = dividerView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageMallBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent-generated layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageMallBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below via addView, which
        // fails with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.Ga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageMallBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every search, so when the block finishes without a return it
        // names the first missing child. For example, with the first eight children found and
        // statusView null, id is left at the ninth id.
        missingId:
        {
            id = R.id.Z6;
            ConstraintLayout itemLayout = (ConstraintLayout) ViewFinder.findView(rootView, id);
            if (itemLayout != null) {
                id = R.id.L7;
                View dividerView = ViewFinder.findView(rootView, id);
                if (dividerView != null) {
                    id = R.id.yf;
                    ImageView coverImage = (ImageView) ViewFinder.findView(rootView, id);
                    if (coverImage != null) {
                        id = R.id.Gh;
                        ImageView badgeImage = (ImageView) ViewFinder.findView(rootView, id);
                        if (badgeImage != null) {
                            id = R.id.iB;
                            LinearLayout infoLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                            if (infoLayout != null) {
                                id = R.id.aN;
                                TextView titleView = (TextView) ViewFinder.findView(rootView, id);
                                if (titleView != null) {
                                    id = R.id.nN;
                                    TextView priceView = (TextView) ViewFinder.findView(rootView, id);
                                    if (priceView != null) {
                                        id = R.id.lR;
                                        TextView subtitleView = (TextView) ViewFinder.findView(rootView, id);
                                        if (subtitleView != null) {
                                            id = R.id.eV;
                                            SDTextView statusView = (SDTextView) ViewFinder.findView(rootView, id);
                                            if (statusView != null) {
                                                id = R.id.yV;
                                                SDTextView actionView = (SDTextView) ViewFinder.findView(rootView, id);
                                                if (actionView != null) {
                                                    // Reached only after all ten lookups return
                                                    // non-null. Casting the root to LinearLayout throws
                                                    // ClassCastException if the layout's root has
                                                    // another type, as do the casts above for mistyped
                                                    // children.
                                                    return new ItemMessageMallBinding((LinearLayout) rootView, itemLayout, dividerView, coverImage, badgeImage, infoLayout, titleView, priceView, subtitleView, statusView, actionView);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                break missingId;
                            }
                        }
                    }
                }
            } else {
                break missingId;
            }
        }
        // Any null in the chain, at whatever depth, reaches this point; getResourceName turns id
        // back into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
