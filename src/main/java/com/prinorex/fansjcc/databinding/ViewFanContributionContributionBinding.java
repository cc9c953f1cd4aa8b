/*
 * Wraps layout R.layout.Me, whose ConstraintLayout root has no child that this binding looks up.
 * The inflate overloads create the tree and pass it to bind, which only checks the root and casts
 * it.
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

public final class ViewFanContributionContributionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private ViewFanContributionContributionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFanContributionContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFanContributionContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent while attach is false gives the root parent-appropriate layout params; when
        // attachToParent is true, a null parent makes the manual addView fail.
        View root = inflater.inflate(R.layout.Me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFanContributionContributionBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation bind performs, and
        // it names the rootView parameter in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not a ConstraintLayout.
        return new ViewFanContributionContributionBinding((ConstraintLayout) rootView);
    }
}
