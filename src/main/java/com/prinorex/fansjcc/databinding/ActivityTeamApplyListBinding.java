/*
 * Binds a layout whose root is a LinearLayout and whose only required child is the title bar at
 * R.id.XI. inflate inflates R.layout.x1, optionally attaches it to a parent, then calls bind,
 * which either builds the binding or throws an exception naming the missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityTeamApplyListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBarView titleBar;

    private ActivityTeamApplyListBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamApplyListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamApplyListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar != null) {
                // Unlike the other bindings here, the root is cast to LinearLayout, so getRoot
                // returns that type; a layout with any other root throws ClassCastException here.
                return new ActivityTeamApplyListBinding((LinearLayout) rootView, titleBar);
            }
        }
        // Reached only when the title bar lookup returned null, so the message always names
        // R.id.XI.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
