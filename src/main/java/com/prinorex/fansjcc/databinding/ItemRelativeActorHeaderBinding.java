/*
 * Wraps the R.layout.Tb layout, whose root is itself the single SDTextView, and exposes it through
 * getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;

/**
 * There are no child views, so the only field is the root.
 */
public final class ItemRelativeActorHeaderBinding implements ViewBinding {
    @NonNull
    public final SDTextView rootView;

    private ItemRelativeActorHeaderBinding(@NonNull SDTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SDTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRelativeActorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelativeActorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Tb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemRelativeActorHeaderBinding bind(@NonNull View rootView) {
        // Without any child lookups, the only check is that rootView is not null; a null rootView
        // throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root to be an SDTextView, and any other type throws
        // ClassCastException.
        return new ItemRelativeActorHeaderBinding((SDTextView) rootView);
    }
}
