/*
 * Binds one inflated tab-item layout: a FrameLayout root and a single SDTextView label. The
 * inflate overloads inflate R.layout.Ba and hand the root to bind. bind finds the label by id and
 * throws if it is absent, so a returned binding never holds a null label.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMedalTabBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final SDTextView labelView;

    private ItemMedalTabBinding(
            @NonNull FrameLayout rootView,
            @NonNull SDTextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedalTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent true requires a non-null
        // parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.Ba, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalTabBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.pH;
            SDTextView labelView = (SDTextView) ViewFinder.findView(rootView, id);
            if (labelView != null) {
                // The root cast assumes the layout's root is a FrameLayout; any other root type
                // throws ClassCastException.
                return new ItemMedalTabBinding((FrameLayout) rootView, labelView);
            }
            break missingId;
        }
        // Reached only when the label lookup returns null, with id still holding the label's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
