/*
 * Binds the layout R.layout.fc, whose FrameLayout root holds a single SDTextView. inflate creates
 * the view tree, and bind checks that the label exists before wrapping it together with the root.
 * If the label is missing, bind throws NullPointerException naming its id and returns no binding.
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

public final class ItemShopElectricityTabBinding implements ViewBinding {

    @NonNull
    public final SDTextView label;

    @NonNull
    public final FrameLayout rootView;

    private ItemShopElectricityTabBinding(@NonNull FrameLayout rootView, @NonNull SDTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShopElectricityTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopElectricityTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fc, viewGroup, false);
        if (attachToParent) {
            // Adds the root as the parent's last child; bind then runs on the same root whether or
            // not this happened.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopElectricityTabBinding bind(@NonNull View view) {
        int id = R.id.pH;
        SDTextView label = (SDTextView) ViewFinder.findView(view, id);
        if (label != null) {
            return new ItemShopElectricityTabBinding((FrameLayout) view, label);
        }
        // The label is the only lookup, so this message can only ever name the resource behind
        // R.id.pH.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
