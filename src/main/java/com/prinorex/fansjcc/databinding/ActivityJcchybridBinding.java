/*
 * Binds the jcc hybrid layout, R.layout.h0: a divider view, a TitleBarView and a WebView under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up the
 * divider, title bar and web view in that order and returns a binding only if all are present.
 * Otherwise the first missing id's resource name is thrown in a NullPointerException.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityJcchybridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class under R.id.L7 satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this. Its argument order follows the divider, title bar, web view lookup
     * order.
     */
    private ActivityJcchybridBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TitleBarView titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJcchybridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJcchybridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to give the root layout params from its XML; attaching is done by
        // the addView below. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.h0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJcchybridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider is checked first, so if several children are missing, the error names
            // this id.
            id = R.id.L7;
            View divider = ViewFinder.findChildView(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findChildView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The web view id matches the one in ActivityHybridBinding.
            id = R.id.A20;
            WebView webView = ViewFinder.findChildView(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root cast runs only after every child is found.
            return new ActivityJcchybridBinding((ConstraintLayout) rootView, divider, titleBar, webView);
        }
        // Reached only by a break. id still holds the last id looked up, which is the one that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
