/*
 * Binds an item layout rooted at an SDConstraintLayout, with two ImageViews and an SDTextView.
 * inflate builds the tree and delegates to bind, which resolves the children one by one, stopping
 * at the first absent one and throwing with its resource name. Otherwise the views are stored in
 * final fields through the private constructor.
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

public final class ItemActorResCalendarBinding implements ViewBinding {
    @NonNull
    public final SDConstraintLayout rootView;

    @NonNull
    public final SDTextView dateText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * leftIcon and rightIcon share the ImageView type, so their order here must match the call in
     * bind, or the two fields end up swapped without a compile error.
     */
    private ItemActorResCalendarBinding(@NonNull SDConstraintLayout rootView,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull SDTextView dateText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public SDConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorResCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorResCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is applied afterwards through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.R7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorResCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Le;
            ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.jE;
            ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.PI;
            SDTextView dateText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            return new ItemActorResCalendarBinding((SDConstraintLayout) rootView, leftIcon,
                    rightIcon, dateText);
        }
        // Reached only through a break. getResourceName turns the numeric id of the missing child
        // into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
