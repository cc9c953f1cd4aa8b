/*
 * Binds the share-poster dialog's layout to typed fields for the poster, QR area, footer, action
 * row and save text. inflate creates the views and hands the root to bind, which finds seven
 * required children by ID in a fixed order and builds the binding only when all are present. A
 * missing child ends binding with a NullPointerException that names the first absent ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogSharePosterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout posterLayout;

    @NonNull
    public final LinearLayout qrLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView saveText;

    private DialogSharePosterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout posterLayout,
            @NonNull LinearLayout qrLayout, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout actionLayout, @NonNull ImageView posterImage, @NonNull ImageView qrImage,
            @NonNull TextView saveText) {
        this.rootLayout = rootView;
        this.posterLayout = posterLayout;
        this.qrLayout = qrLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.posterImage = posterImage;
        this.qrImage = qrImage;
        this.saveText = saveText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout the layout was inflated into. Callers use it to set the
        // dialog's content view.
        return rootLayout;
    }

    @NonNull
    public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only, and attaching happens below. So attachToParent
        // true must come with a non-null parent.
        View root = inflater.inflate(R.layout.Z3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSharePosterBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error path can name the exact child that was not found.
        int id;
        // Any null lookup breaks out of this block straight to the exception. Falling through to
        // the return means all seven views exist.
        main:
        {
            id = R.id.v2;
            LinearLayout posterLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (posterLayout == null) {
                break main;
            }

            id = R.id.I2;
            LinearLayout qrLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (qrLayout == null) {
                break main;
            }

            id = R.id.X2;
            LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break main;
            }

            id = R.id.M5;
            LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break main;
            }

            id = R.id.cg;
            ImageView posterImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (posterImage == null) {
                break main;
            }

            id = R.id.hi;
            ImageView qrImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (qrImage == null) {
                break main;
            }

            id = R.id.eV;
            TextView saveText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (saveText == null) {
                break main;
            }

            // The root is cast only here. A layout whose root is not a LinearLayout throws
            // ClassCastException even when every child was found.
            return new DialogSharePosterBinding((LinearLayout) rootView, posterLayout, qrLayout, footerLayout, actionLayout,
                    posterImage, qrImage, saveText);
        }
        // id still holds the failed lookup, for example the footer ID if the first three lookups
        // succeeded and the third child-lookup after them did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
