/*
 * Binds the hybrid screen's layout, R.layout.f0, which pairs a TitleBarView with a WebView under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up both
 * children by id in order and returns a binding only if both are present; otherwise it throws with
 * the missing id's resource name.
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

public final class ActivityHybridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private ActivityHybridBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarView titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHybridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHybridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater derive layout params for the root; attaching happens only
        // through the addView below. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.f0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHybridBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was missing. The
        // title bar is checked first, so it is reported if both are absent.
        missingId: {
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findChildView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.A20;
            WebView webView = ViewFinder.findChildView(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root cast runs last. A non-ConstraintLayout root throws ClassCastException only
            // after both children were found.
            return new ActivityHybridBinding((ConstraintLayout) rootView, titleBar, webView);
        }
        // getResourceName gives the package:type/entry form of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
