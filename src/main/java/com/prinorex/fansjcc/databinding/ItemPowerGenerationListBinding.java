/*
 * Binds a power-generation list item whose root is a LinearLayout holding an icon ImageView and a
 * title SDTextView. Both inflate overloads pass the new root to bind. bind needs both children,
 * found first at A0 and then at N5, and otherwise throws a NullPointerException that names the ID
 * that failed.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the root and its two children, and only bind can create an instance.
 */
public final class ItemPowerGenerationListBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SDTextView title;

    private ItemPowerGenerationListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull SDTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ItemPowerGenerationListBinding bind(@NonNull View view) {
        int id = R.id.A0;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.N5;
            SDTextView title = (SDTextView) ViewFinder.findChildViewById(view, id);
            if (title != null) {
                // The root is cast to LinearLayout here, so a root of another type fails with
                // ClassCastException even when both children exist.
                return new ItemPowerGenerationListBinding((LinearLayout) view, icon, title);
            }
        }
        // id is A0 if the icon lookup failed and N5 if the title lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPowerGenerationListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPowerGenerationListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup, otherwise addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.Bb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Called after any addView, so a bind failure leaves the root already added to viewGroup.
        return bind(root);
    }
}
