/*
 * Binds the login screen layout, R.layout.i0, to typed fields: a frame container, a scroll view, a
 * title bar, and the root ConstraintLayout, which is exposed both as rootView and as
 * contentLayout. inflate creates the tree and passes it to bind. bind checks the children in order
 * and builds the binding only when all are present. A missing child raises a NullPointerException
 * naming its resource id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Holds the same object as rootView, because bind assigns the cast root to it rather than
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Only bind calls this. contentLayout and rootView are passed the same ConstraintLayout.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given so the inflater builds layout params for the root; attachment happens
        // only in the addView below. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.i0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.L5;
            FrameLayout frameContainer = ViewFinder.findChildView(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The root is cast here, between lookups. If it is not a ConstraintLayout,
            // ClassCastException is thrown even when the scroll view or title bar is missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.GD;
            ScrollView scrollView = ViewFinder.findChildView(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Same title bar id as the other screen bindings use.
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findChildView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // rootView is cast again here, producing the same object already held in
            // contentLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, frameContainer, contentLayout, scrollView,
                    titleBar);
        }
        // getResourceName gives the package:type/entry form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
