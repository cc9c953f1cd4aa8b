/*
 * Binds a photo-post item layout whose root is a ConstraintLayout and exposes a RoundImageView,
 * two ImageViews and an SDTextView as public final fields. Both inflate overloads end in bind, and
 * a caller can also call bind on a view inflated elsewhere. bind looks up each child by ID and
 * either returns a binding with every field set or throws, so no instance holds a missing child.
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

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The private constructor means bind is the only way to create an instance, and every field is
 * final, so each is set once.
 */
public final class ItemPostPhotoBinding implements ViewBinding {
    @NonNull
    public final RoundImageView photo;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SDTextView text;

    private ItemPostPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView photo, @NonNull ImageView image, @NonNull SDTextView text, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.photo = photo;
        this.image = image;
        this.text = text;
        this.icon = icon;
    }

    @NonNull
    public static ItemPostPhotoBinding bind(@NonNull View view) {
        // IDs are checked in the order Cy, Dy, Ey, Ry. id always holds the ID being tried, so the
        // exception below names the first missing view.
        int id = R.id.Cy;
        RoundImageView photo = (RoundImageView) ViewFinder.findChildViewById(view, id);
        if (photo != null) {
            id = R.id.Dy;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, id);
            if (image != null) {
                id = R.id.Ey;
                SDTextView text = (SDTextView) ViewFinder.findChildViewById(view, id);
                if (text != null) {
                    id = R.id.Ry;
                    ImageView icon = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (icon != null) {
                        // Reached only after all four lookups succeed. The cast of view to
                        // ConstraintLayout throws ClassCastException if the root has another type.
                        return new ItemPostPhotoBinding((ConstraintLayout) view, photo, image, text, icon);
                    }
                }
            }
        }
        // Any failed lookup falls through to here, and getResourceName turns the integer ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPostPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent layout params and is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPostPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to resolve layout params. Attaching happens separately, and attachToParent
        // true with a null parent throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.yb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to viewGroup.
        return bind(root);
    }
}
