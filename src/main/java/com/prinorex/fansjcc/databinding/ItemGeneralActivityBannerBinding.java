/*
 * Binds a ConstraintLayout-rooted layout holding one SDBanner child. bind looks up R.id.H0, throws
 * a NullPointerException naming that resource when the lookup returns null, and otherwise casts
 * the root and returns the binding; both inflate overloads pass their inflated root to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.banner.SDBanner;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemGeneralActivityBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SDBanner bannerView;

    private ItemGeneralActivityBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull SDBanner bannerView) {
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemGeneralActivityBannerBinding bind(@NonNull View view) {
        // With a single lookup, id never changes, so any failure message names R.id.H0.
        int id = R.id.H0;
        SDBanner bannerView = (SDBanner) ViewFinder.findChildViewById(view, id);
        if (bannerView != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            return new ItemGeneralActivityBannerBinding(rootLayout, bannerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGeneralActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGeneralActivityBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, comes back for bind to cast; a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.ca, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
