/*
 * Wraps a layout whose root is a single FrameLayout and needs no child lookups. bind only casts
 * the given view, and both inflate overloads inflate the layout and hand its root to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class ViewMineMenuArrowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    private ViewMineMenuArrowBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMineMenuArrowBinding bind(@NonNull View view) {
        // This check turns a null view into a NullPointerException with message "rootView", even
        // though the parameter is marked non-null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than FrameLayout fails here with ClassCastException.
        return new ViewMineMenuArrowBinding((FrameLayout) view);
    }

    @NonNull
    public static ViewMineMenuArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMineMenuArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Rf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
