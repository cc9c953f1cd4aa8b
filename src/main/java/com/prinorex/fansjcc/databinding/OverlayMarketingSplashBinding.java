/*
 * Wraps the views inflated from R.layout.me, exposing the FrameLayout root, an ImageView and a
 * TextView as final fields. Both inflate overloads end in bind. bind looks up the two children by
 * id in order and builds an instance only when both exist; otherwise it throws.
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
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * com.prinorex.fansjcc.R.layout#me 的 ViewBinding
 */
public final class OverlayMarketingSplashBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView splashImage;

    @NonNull
    public final TextView splashText;

    private OverlayMarketingSplashBinding(@NonNull FrameLayout rootLayout,
                                          @NonNull ImageView splashImage,
                                          @NonNull TextView splashText) {
        this.rootLayout = rootLayout;
        this.splashImage = splashImage;
        this.splashText = splashText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OverlayMarketingSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayMarketingSplashBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false. The view is
        // added by hand afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayMarketingSplashBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so on failure it names the first missing view. For
        // example, if R.id.as is found but R.id.bs is not, the message names R.id.bs.
        int id;
        id = R.id.as;
        ImageView splashImage = (ImageView) ViewFinder.findView(root, id);
        if (splashImage != null) {
            id = R.id.bs;
            TextView splashText = (TextView) ViewFinder.findView(root, id);
            if (splashText != null) {
                // The root is cast without a check, so a root that is not a FrameLayout throws
                // ClassCastException.
                return new OverlayMarketingSplashBinding((FrameLayout) root, splashImage, splashText);
            }
        }
        String missingResourceId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
