/*
 * Wraps the layout R.layout.V4, whose LinearLayout root is the only view it binds. bind rejects a
 * null view and casts it, and the inflate overloads inflate the layout without attaching, add it
 * to the parent only on request, then pass it to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class FragmentActorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    private FragmentActorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentActorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentActorBinding((LinearLayout) rootView);
    }

    @NonNull
    public static FragmentActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the new root rather than the parent; with
        // attachToParent true, parent must not be null.
        View rootView = inflater.inflate(R.layout.V4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
