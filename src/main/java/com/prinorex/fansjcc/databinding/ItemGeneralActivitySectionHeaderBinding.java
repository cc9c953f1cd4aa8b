/*
 * Binds a ConstraintLayout-rooted section header to two children, a divider and a header TextView.
 * bind finds R.id.ZD and then R.id.aE, throwing a NullPointerException named after the first
 * missing one, and casts the root only once both are present; both inflate overloads route their
 * inflated root through bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemGeneralActivitySectionHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView headerText;

    private ItemGeneralActivitySectionHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView, @NonNull TextView headerText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemGeneralActivitySectionHeaderBinding bind(@NonNull View view) {
        int id = R.id.ZD;
        // No cast is applied here, so any view type is accepted as dividerView; only its presence
        // is checked.
        View dividerView = ViewFinder.findChildViewById(view, id);
        if (dividerView != null) {
            id = R.id.aE;
            TextView headerText = (TextView) ViewFinder.findChildViewById(view, id);
            if (headerText != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, after both
                // lookups.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                return new ItemGeneralActivitySectionHeaderBinding(rootLayout, dividerView, headerText);
            }
        }
        // id still holds the ID of the lookup that failed, R$id.ZD or R$id.aE.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemGeneralActivitySectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGeneralActivitySectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the header root rather than parent; when
        // attachToParent is true the caller must supply a non-null parent.
        View root = inflater.inflate(R.layout.ea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
