/*
 * Gives typed access to a content frame, a status view and a title bar found inside the tree
 * inflated from R.layout.J. The inflate overloads build that tree and delegate to bind, which
 * checks each id in turn and throws a NullPointerException naming the first absent one.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityExchangeResourceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final MultiStatusView statusView;

    @NonNull
    public final TitleBarView titleBar;

    private ActivityExchangeResourceBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout contentFrame,
            @NonNull MultiStatusView statusView,
            @NonNull TitleBarView titleBar) {
        this.rootLayout = root;
        this.contentFrame = contentFrame;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityExchangeResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params; the view is added by hand below so bind receives the
        // layout's root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.J, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeResourceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.L5;
            FrameLayout contentFrame = ViewFinder.findView(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // If R.id.L5 is present but R.id.Jt is not, id is left at R.id.Jt and the message
            // names that resource.
            id = R.id.Jt;
            MultiStatusView statusView = ViewFinder.findView(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups pass, so a wrong root type shows up
            // as ClassCastException only in a tree that holds every required view.
            return new ActivityExchangeResourceBinding((ConstraintLayout) rootView, contentFrame, statusView, titleBar);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
