/*
 * Binds a layout whose root is a ConstraintLayout and exposes no child views, so bind only checks
 * the root for null and casts it. inflate inflates the layout, attaches it when asked, and returns
 * bind's result.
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

public final class FragmentPersonalContributionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    private FragmentPersonalContributionBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static FragmentPersonalContributionBinding bind(@NonNull View rootView) {
        // There are no required children to look up, so the null root is the only check, and its
        // message names the parameter rather than a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException.
        return new FragmentPersonalContributionBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static FragmentPersonalContributionBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalContributionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.e6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
