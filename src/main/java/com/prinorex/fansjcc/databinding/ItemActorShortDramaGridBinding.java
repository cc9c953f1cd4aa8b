/*
 * Binds a grid item rooted at a LinearLayout holding a RoundImageView, a plain View, an inner
 * LinearLayout and three SDTextViews. bind resolves the six children in the order they are passed
 * to the private constructor and throws with the resource name of the first absent one. The
 * inflate overloads just inflate the layout and forward its root to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorShortDramaGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final SDTextView durationText;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Typed as a plain View, so nothing beyond View methods is available without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final SDTextView subtitleText;

    @NonNull
    public final SDTextView titleText;

    /**
     * The three trailing SDTextView parameters share a type, so their order must match the call in
     * bind. A swap compiles and rebinds the fields silently.
     */
    private ItemActorShortDramaGridBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView coverImage, @NonNull View overlayView,
            @NonNull LinearLayout infoLayout, @NonNull SDTextView titleText,
            @NonNull SDTextView subtitleText, @NonNull SDTextView durationText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.overlayView = overlayView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorShortDramaGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorShortDramaGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. When attachToParent is true it is added here
        // instead, which fails if parent is null.
        View root = inflater.inflate(R.layout.V7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorShortDramaGridBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break the exception below names the
        // missing view. If infoLayout and durationText are both absent, only R.id.vs is reported
        // because the search stops there.
        missingId: {
            id = R.id.I6;
            RoundImageView coverImage = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.L7;
            // No cast is applied here, so a view of any type with this id satisfies the check.
            View overlayView = ViewFinder.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.vs;
            LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.WI;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.YW;
            SDTextView subtitleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.zX;
            SDTextView durationText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            return new ItemActorShortDramaGridBinding((LinearLayout) rootView, coverImage,
                    overlayView, infoLayout, titleText, subtitleText, durationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
