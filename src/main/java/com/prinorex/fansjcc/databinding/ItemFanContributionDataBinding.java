/*
 * Binds a layout whose SDLinearLayout root holds three SDTextView children, stored as name, value
 * and detail. inflate creates the view from R.layout.q9 and passes it to bind. bind looks them up
 * in order, R.id.x7, R.id.y7, R.id.jt, and throws naming the first one that is missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemFanContributionDataBinding implements ViewBinding {

    @NonNull
    public final SDTextView value;

    @NonNull
    public final SDLinearLayout root;

    @NonNull
    public final SDTextView name;

    /**
     * All three text views share one type, so the argument order from bind is the only thing that
     * decides which view lands in which field.
     */
    private ItemFanContributionDataBinding(@NonNull SDLinearLayout root, @NonNull SDTextView name, @NonNull SDTextView value, @NonNull SDTextView detail) {
        this.root = root;
        this.name = name;
        this.value = value;
        this.detail = detail;
    }

    @NonNull
    public static ItemFanContributionDataBinding bind(@NonNull View view) {
        int id = R.id.x7;
        // The view under R.id.x7 becomes the name field.
        SDTextView name = (SDTextView) ViewFinder.findChildViewById(view, id);
        if (name != null) {
            // Updating id before each lookup keeps the exception message accurate. Without this
            // line, a missing R.id.y7 would be reported as R.id.x7.
            id = R.id.y7;
            SDTextView value = (SDTextView) ViewFinder.findChildViewById(view, id);
            if (value != null) {
                id = R.id.jt;
                // The third lookup, under R.id.jt, supplies the detail field.
                SDTextView detail = (SDTextView) ViewFinder.findChildViewById(view, id);
                if (detail != null) {
                    // The root cast assumes the bound view is an SDLinearLayout. It runs only
                    // after all three children were found.
                    return new ItemFanContributionDataBinding((SDLinearLayout) view, name, value, detail);
                }
            }
        }
        // For example, if R.id.x7 and R.id.y7 exist but R.id.jt does not, id is R.id.jt when this
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFanContributionDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, returning a detached root.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SDLinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemFanContributionDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.q9, viewGroup, false);
        // A null viewGroup with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * This is still a final instance field assigned in the constructor. Its position after the
     * methods has no effect on when it is set.
     */
    @NonNull
    public final SDTextView detail;
}
