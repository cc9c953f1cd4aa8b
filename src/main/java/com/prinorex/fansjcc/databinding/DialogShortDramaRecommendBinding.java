/*
 * Binds the short-drama recommendation dialog to typed fields. These cover close and background
 * images, a search area, tags, a cover, a player container, title and subtitle, an input field
 * with a count, a submit text and a hint. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind resolves thirteen required children by ID, one after another,
 * and reuses the root as the bottom layout. Construction happens only when every lookup succeeds.
 * Otherwise a NullPointerException names the first missing ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogShortDramaRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ImageView coverImage;

    /**
     * A FrameLayout the layout provides as a container. Nothing in the binding adds children to
     * it.
     */
    @NonNull
    public final FrameLayout playerContainer;

    /**
     * Holds the root view itself, so it is the same object as rootLayout and getRoot.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final SDTextView subtitleText;

    /**
     * The only editable view in this binding. countText sits beside it as a separate TextView, and
     * the binding does not link the two.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView countText;

    @NonNull
    public final SDTextView submitText;

    @NonNull
    public final TextView hintText;

    private DialogShortDramaRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
            @NonNull ImageView backgroundImage, @NonNull ConstraintLayout searchLayout,
            @NonNull LinearLayout tagLayout, @NonNull ImageView coverImage, @NonNull FrameLayout playerContainer,
            @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout actionLayout,
            @NonNull SDTextView titleText, @NonNull SDTextView subtitleText, @NonNull EditText inputField,
            @NonNull TextView countText, @NonNull SDTextView submitText, @NonNull TextView hintText) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.backgroundImage = backgroundImage;
        this.searchLayout = searchLayout;
        this.tagLayout = tagLayout;
        this.coverImage = coverImage;
        this.playerContainer = playerContainer;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.countText = countText;
        this.submitText = submitText;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogShortDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root's own layout params from the XML are
        // not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShortDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The view is added by hand, so a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.b4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShortDramaRecommendBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup. After a break it holds exactly the ID whose view was
        // null.
        int id;
        // Thirteen null checks each break out of this block. Only a pass through all of them
        // reaches the constructor call, so no field is ever left unset.
        main:
        {
            id = R.id.w3;
            ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeImage == null) {
                break main;
            }

            id = R.id.x3;
            ImageView backgroundImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break main;
            }

            id = R.id.d4;
            ConstraintLayout searchLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break main;
            }

            id = R.id.jd;
            LinearLayout tagLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break main;
            }

            id = R.id.Fk;
            ImageView coverImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break main;
            }

            id = R.id.tn;
            FrameLayout playerContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break main;
            }

            // Not looked up. The root is cast and reused, which throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

            id = R.id.gC;
            LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break main;
            }

            id = R.id.DG;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break main;
            }

            id = R.id.EG;
            SDTextView subtitleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break main;
            }

            id = R.id.GG;
            EditText inputField = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (inputField == null) {
                break main;
            }

            id = R.id.IG;
            TextView countText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (countText == null) {
                break main;
            }

            // R.id constants form one app-wide namespace, so this same ID is also bound by the
            // share dialog's binding. Each binding searches only under its own root.
            id = R.id.WI;
            SDTextView submitText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (submitText == null) {
                break main;
            }

            id = R.id.wY;
            TextView hintText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (hintText == null) {
                break main;
            }

            // The root cast repeats here for rootLayout. bottomLayout already holds the same
            // object.
            return new DialogShortDramaRecommendBinding((ConstraintLayout) rootView, closeImage, backgroundImage,
                    searchLayout, tagLayout, coverImage, playerContainer, bottomLayout, actionLayout, titleText,
                    subtitleText, inputField, countText, submitText, hintText);
        }
        // Only reached after a break. The ID becomes a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
