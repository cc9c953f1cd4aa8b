/*
 * Binds a layout whose root is a ConstraintLayout and whose only required child is a TitleBarView.
 * inflate inflates R.layout.u1 and hands the root to bind, which looks up the title bar by id and
 * either builds the binding or throws an exception naming the missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityStarlightHonorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TitleBarView titleBar;

    private ActivityStarlightHonorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStarlightHonorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStarlightHonorBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params. attachToParent true requires a non-null
        // parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.u1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStarlightHonorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar != null) {
                // The title bar has already been found when the root is cast, so a root of any
                // type other than ConstraintLayout fails here with ClassCastException rather than
                // with the missing-view message.
                return new ActivityStarlightHonorBinding((ConstraintLayout) rootView, titleBar);
            }
        }
        // Reached only when the title bar lookup returned null, so the message always names
        // R.id.XI.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
