/*
 * Binds the views of layout R.layout.a2 to final fields: a title, subtitle, MaxHeightLinearLayout
 * body area, divider, close image, body text and footer text. inflate creates the view and passes
 * it to bind, which looks up seven children by id in a fixed order. bind returns the binding or
 * throws a NullPointerException naming the first missing id. footerLayout is not looked up: it is
 * the root view cast again, so it and rootLayout hold the same object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.MaxHeightLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final MaxHeightLinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * bind passes arguments in this order. Four parameters are TextView, so a misordered call
     * still compiles but assigns text views to the wrong fields.
     */
    private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                   @NonNull TextView subtitleText, @NonNull MaxHeightLinearLayout contentLayout,
                                   @NonNull View divider, @NonNull ImageView closeImage,
                                   @NonNull TextView bodyText, @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.bodyText = bodyText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent is used only for layout params at inflate time. Attaching is done below when
        // attachToParent is true, so parent must not be null in that case.
        View view = inflater.inflate(R.layout.a2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View rootView) {
        // id starts at the title's id and moves forward before each lookup. If R.id.U and R.id.N5
        // are found but R.id.f6 is not, the thrown message names R.id.f6.
        int id = R.id.U;
        // A missing view leaves this block and is reported by its id
        missingId: {
            TextView titleText = (TextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.N5;
            TextView subtitleText = (TextView) ViewFinder.findView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.f6;
            MaxHeightLinearLayout contentLayout = (MaxHeightLinearLayout) ViewFinder.findView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.I6;
            View divider = ViewFinder.findView(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.Up;
            ImageView closeImage = (ImageView) ViewFinder.findView(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.rv;
            TextView bodyText = (TextView) ViewFinder.findView(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // footerLayout is taken from the root instead of a lookup. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, before the footer text
            // lookup runs.
            ConstraintLayout footerLayout = (ConstraintLayout)rootView;

            // R.id.WI is searched for under the whole root and cast to TextView, so a view of
            // another type with that id throws ClassCastException.
            id = R.id.WI;
            TextView footerText = (TextView) ViewFinder.findView(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new DialogAgreementBinding((ConstraintLayout)rootView, titleText, subtitleText, contentLayout,
                    divider, closeImage, bodyText, footerLayout, footerText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
