/*
 * Binds the share dialog's inflated view tree to typed fields. inflate turns the layout resource
 * into views, then bind looks up each required child by resource ID and passes them all to the
 * private constructor. The constructor runs only from bind, so every looked-up field is non-null.
 * If a child is absent, bind stops at the first missing ID and throws a NullPointerException
 * naming it, so a layout edit that drops a view fails at binding time rather than on first use.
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

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SDConstraintLayout innerLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final ImageView closeImage;

    /**
     * Holds the same object as rootLayout. bind fills it by casting the root view itself rather
     * than by looking up a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SDTextView descriptionText;

    @NonNull
    public final StatusBarSpace statusBarSpace;

    @NonNull
    public final SDTextView firstButtonText;

    @NonNull
    public final SDTextView secondButtonText;

    @NonNull
    public final SDTextView thirdButtonText;

    private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull SDConstraintLayout innerLayout,
                               @NonNull ImageView shareImage, @NonNull SDTextView titleText, @NonNull ImageView closeImage,
                               @NonNull ConstraintLayout contentLayout, @NonNull SDTextView descriptionText,
                               @NonNull StatusBarSpace statusBarSpace, @NonNull SDTextView firstButtonText,
                               @NonNull SDTextView secondButtonText, @NonNull SDTextView thirdButtonText) {
        this.rootLayout = rootView;
        this.innerLayout = innerLayout;
        this.shareImage = shareImage;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.statusBarSpace = statusBarSpace;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.thirdButtonText = thirdButtonText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true requires a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.Y3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Always holds the ID being looked up, so after a break it names the child that was
        // missing.
        int id;
        // Each lookup leaves this labelled block on null, and reaching the return means all nine
        // children were found. The lookup order decides which ID is reported when several are
        // absent.
        main:
        {
            id = R.id.e1;
            // A view of another type under this ID raises ClassCastException here rather than the
            // missing-view error below.
            SDConstraintLayout innerLayout = (SDConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break main;
            }

            id = R.id.w5;
            ImageView shareImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (shareImage == null) {
                break main;
            }

            id = R.id.t8;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break main;
            }

            id = R.id.Ie;
            ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeImage == null) {
                break main;
            }

            // The root itself serves as the content layout. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.yD;
            SDTextView descriptionText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break main;
            }

            id = R.id.mF;
            StatusBarSpace statusBarSpace = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
            if (statusBarSpace == null) {
                break main;
            }

            id = R.id.WI;
            SDTextView firstButtonText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (firstButtonText == null) {
                break main;
            }

            id = R.id.R20;
            SDTextView secondButtonText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (secondButtonText == null) {
                break main;
            }

            id = R.id.S20;
            SDTextView thirdButtonText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (thirdButtonText == null) {
                break main;
            }

            return new DialogShareBinding((ConstraintLayout) rootView, innerLayout, shareImage, titleText, closeImage,
                    contentLayout, descriptionText, statusBarSpace, firstButtonText, secondButtonText, thirdButtonText);
        }
        // Reached only through a break. getResourceName turns the int ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
