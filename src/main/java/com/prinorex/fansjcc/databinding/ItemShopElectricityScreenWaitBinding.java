/*
 * Gives typed access to the five child views and the root of the layout R.layout.ec. inflate
 * builds the view tree and passes its root to bind. bind looks up every child by id and calls the
 * private constructor only when all of them are present, so a binding never holds a null view. The
 * root must be an SDConstraintLayout, because bind casts the view it is given without checking its
 * type.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemShopElectricityScreenWaitBinding implements ViewBinding {

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SDTextView fourthText;

    @NonNull
    public final SDConstraintLayout rootView;

    @NonNull
    public final SDTextView secondText;

    @NonNull
    public final SDTextView thirdText;

    /**
     * Private, so bind is the only way to get an instance, and bind has already rejected any null
     * argument.
     */
    private ItemShopElectricityScreenWaitBinding(@NonNull SDConstraintLayout rootView, @NonNull SDTextView firstText, @NonNull SDTextView secondText, @NonNull ImageView icon, @NonNull SDTextView thirdText, @NonNull SDTextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SDConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShopElectricityScreenWaitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attaching, so the root gets no layout parameters from a
        // container until a caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopElectricityScreenWaitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed while attaching is forced off, so the inflater can build the root's
        // layout parameters from the parent without adding it; attaching, when asked for, is the
        // separate step below.
        View root = layoutInflater.inflate(R.layout.ec, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one not found. id always
     * holds the id searched last, so the exception names exactly the missing view.
     */
    @NonNull
    public static ItemShopElectricityScreenWaitBinding bind(@NonNull View view) {
        int id = R.id.A1;
        SDTextView firstText = (SDTextView) ViewFinder.findView(view, id);
        if (firstText != null) {
            id = R.id.R6;
            SDTextView secondText = (SDTextView) ViewFinder.findView(view, id);
            if (secondText != null) {
                id = R.id.Ee;
                ImageView icon = (ImageView) ViewFinder.findView(view, id);
                if (icon != null) {
                    id = R.id.QH;
                    SDTextView thirdText = (SDTextView) ViewFinder.findView(view, id);
                    if (thirdText != null) {
                        id = R.id.WI;
                        SDTextView fourthText = (SDTextView) ViewFinder.findView(view, id);
                        if (fourthText != null) {
                            // Reached only when all five lookups found a view; if the root is not
                            // an SDConstraintLayout this cast throws ClassCastException instead of
                            // the missing-view error.
                            return new ItemShopElectricityScreenWaitBinding((SDConstraintLayout) view, firstText, secondText, icon, thirdText, fourthText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
