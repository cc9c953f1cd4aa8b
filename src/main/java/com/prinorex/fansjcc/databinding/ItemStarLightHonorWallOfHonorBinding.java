/*
 * Binds a FrameLayout-rooted layout, R.layout.wd, that holds a single required ImageView. inflate
 * builds the tree and passes it to bind, which looks up the one child under R.id.Yd and either
 * returns an instance holding it and the root or throws when the child is absent.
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

public final class ItemStarLightHonorWallOfHonorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView honorImage;

    private ItemStarLightHonorWallOfHonorBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView honorImage) {
        this.rootView = rootView;
        this.honorImage = honorImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStarLightHonorWallOfHonorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStarLightHonorWallOfHonorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the return is the layout root; a given parent only
        // supplies layout params here and is added to afterwards by hand.
        View root = inflater.inflate(R.layout.wd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStarLightHonorWallOfHonorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Leaving this block by break means the lookup failed, so control falls through to the
        // exception with id naming R.id.Yd.
        missingId: {
            id = R.id.Yd;
            ImageView honorImage = (ImageView) ViewFinder.findView(rootView, id);
            if (honorImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new ItemStarLightHonorWallOfHonorBinding((FrameLayout) rootView, honorImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
