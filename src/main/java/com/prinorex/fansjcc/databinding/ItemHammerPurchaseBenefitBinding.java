/*
 * Binds a ConstraintLayout-rooted row to an ImageView and an SDTextView. bind searches for R.id.Cf
 * and then R.id.FL, stops with a NullPointerException naming the first one not found, and
 * otherwise casts the root and returns the binding; both inflate overloads pass their inflated
 * root to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHammerPurchaseBenefitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SDTextView descriptionText;

    private ItemHammerPurchaseBenefitBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull SDTextView descriptionText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemHammerPurchaseBenefitBinding bind(@NonNull View view) {
        // i carries the ID of the lookup in progress and is what the final throw reports; for
        // example, when the icon is found but R.id.FL is not, i is R.id.FL at the throw.
        int i = R.id.Cf;
        ImageView iconImage = (ImageView) ViewFinder.findChildViewById(view, i);
        if (iconImage != null) {
            i = R.id.FL;
            SDTextView descriptionText = (SDTextView) ViewFinder.findChildViewById(view, i);
            if (descriptionText != null) {
                // The root cast runs only after both children are found, so a wrong root type
                // shows up as ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                return new ItemHammerPurchaseBenefitBinding(rootLayout, iconImage, descriptionText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHammerPurchaseBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHammerPurchaseBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than parent because attachToRoot is false; parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
