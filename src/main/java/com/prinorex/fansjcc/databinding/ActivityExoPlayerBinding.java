/*
 * Wraps the single required player view of the tree inflated from R.layout.K, following the same
 * inflate-then-bind path as the other bindings.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.video.CustomPlayerView;

public final class ActivityExoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomPlayerView playerView;

    private ActivityExoPlayerBinding(@NonNull ConstraintLayout root,
            @NonNull CustomPlayerView playerView) {
        this.rootLayout = root;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.K, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExoPlayerBinding bind(@NonNull View rootView) {
        // Only one view is required, so a plain null check replaces the labeled block: if R.id.ay
        // is absent the code falls through to the throw.
        int id = R.id.ay;
        CustomPlayerView playerView = ViewFinder.findView(rootView, id);
        if (playerView != null) {
            // rootView must be a ConstraintLayout; the cast is reached only when the player view
            // was found.
            return new ActivityExoPlayerBinding((ConstraintLayout) rootView, playerView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
