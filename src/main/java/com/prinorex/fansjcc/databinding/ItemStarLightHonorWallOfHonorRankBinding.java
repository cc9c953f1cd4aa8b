/*
 * Binds R.layout.xd, a FrameLayout-rooted layout with two required ImageViews found under R.id.Yd
 * and R.id.d20. Callers either inflate through this class or pass an existing tree to bind, and
 * both paths end in bind. bind checks the two ids in order and throws for the first one whose
 * lookup returns null; otherwise it returns an instance holding the root and both views.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarLightHonorWallOfHonorRankBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView honorImage;

    @NonNull
    public final ImageView rankBadge;

    private ItemStarLightHonorWallOfHonorRankBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView honorImage, @NonNull ImageView rankBadge) {
        this.rootView = rootView;
        this.honorImage = honorImage;
        this.rankBadge = rankBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarLightHonorWallOfHonorRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightHonorWallOfHonorRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the result is the new root; the parent is joined
        // afterwards only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.xd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarLightHonorWallOfHonorRankBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported.
        int id;
        missingId: {
            id = R.id.Yd;
            ImageView honorImage = (ImageView) ViewFinder.findView(rootView, id);
            if (honorImage == null) {
                break missingId;
            }

            // Checked only after honorImage is found, so when both views are absent the exception
            // names R.id.Yd, not this id.
            id = R.id.d20;
            ImageView rankBadge = (ImageView) ViewFinder.findView(rootView, id);
            if (rankBadge == null) {
                break missingId;
            }

            return new ItemStarLightHonorWallOfHonorRankBinding((FrameLayout) rootView, honorImage, rankBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
