/*
 * Binds the image viewer layout, R.layout.g0: a title bar, a page counter text and a ViewPager2
 * under a ConstraintLayout root. inflate produces the tree and hands it to bind, which looks up
 * the three children in that order. bind returns a binding only when all three are found. The
 * first absent one stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityImageViewerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * A plain TextView, not the design library's text class, so only TextView methods are
     * available on it.
     */
    @NonNull
    public final TextView pageCounter;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Only bind calls this; its argument order matches the lookup order in bind.
     */
    private ActivityImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarView titleBar, @NonNull TextView pageCounter, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.pageCounter = pageCounter;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root's layout attributes become layout params; attaching is left
        // to the explicit addView. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.g0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so after a break id names the missing view. For
        // example, if the page counter is absent, the error names R.id.KP and the pager is never
        // looked up.
        missingId: {
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findChildView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.KP;
            TextView pageCounter = ViewFinder.findChildView(rootView, id);
            if (pageCounter == null) {
                break missingId;
            }

            // Same pager id as the home page binding uses.
            id = R.id.R10;
            ViewPager2 pager = ViewFinder.findChildView(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed.
            return new ActivityImageViewerBinding((ConstraintLayout) rootView, titleBar, pageCounter, pager);
        }
        // Reached only through a break. The message carries the id's full resource name rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
