/*
 * Binds the child views of layout R.layout.W1 to typed final fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new view to bind, or pass an already inflated view straight to bind.
 * bind looks up each child by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. contentLayout is never looked up: it
 * is the root view cast again, so it and rootLayout hold the same object.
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

public final class DialogActorHonorExplainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SDTextView actionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SDTextView contentText;

    @NonNull
    public final SDTextView footerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final SDTextView titleText;

    /**
     * bind must pass arguments in this parameter order, which differs from the field order.
     * iconImage and closeImage are both ImageView, and four parameters are SDTextView, so a
     * swapped argument still compiles but wires the wrong view.
     */
    private DialogActorHonorExplainBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView actionText, @NonNull ImageView iconImage, @NonNull ImageView closeImage, @NonNull SDTextView contentText, @NonNull SDTextView footerText, @NonNull ConstraintLayout contentLayout, @NonNull SDTextView titleText) {
        this.rootLayout = rootView;
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.footerText = footerText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogActorHonorExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActorHonorExplainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching the view; the view is attached once, below. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogActorHonorExplainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id for the message thrown at the end. For example, if R.id.i is found but R.id.w5 is
        // not, the message names R.id.w5.
        int id = R.id.i;
        // A missing view leaves this block and is reported by its id
        missingId: {
            SDTextView actionText = (SDTextView) ViewFinder.findView(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.w5;
            ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.de;
            ImageView closeImage = (ImageView) ViewFinder.findView(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ge;
            SDTextView contentText = (SDTextView) ViewFinder.findView(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.gs;
            SDTextView footerText = (SDTextView) ViewFinder.findView(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            ConstraintLayout contentLayout = (ConstraintLayout)rootView;

            id = R.id.WI;
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of any other type throws
            // ClassCastException here, after every child was found.
            return new DialogActorHonorExplainBinding((ConstraintLayout)rootView, actionText, iconImage, closeImage, contentText, footerText, contentLayout, titleText );
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
