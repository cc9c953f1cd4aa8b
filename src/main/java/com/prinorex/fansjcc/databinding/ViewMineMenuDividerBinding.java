/*
 * Wraps a layout whose root is kept as a plain View with no child lookups. bind does no cast, so
 * it accepts every non-null view, and inflate hands the inflated root to it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class ViewMineMenuDividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    private ViewMineMenuDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMineMenuDividerBinding bind(@NonNull View view) {
        // Null is rejected with a NullPointerException whose message is "rootView", instead of
        // building a binding around null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewMineMenuDividerBinding(view);
    }

    @NonNull
    public static ViewMineMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMineMenuDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding happens below when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.Sf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
