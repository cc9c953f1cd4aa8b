/*
 * Binds the views of layout R.layout.Y1 to final fields. Under a FrameLayout root, these are an
 * icon, a title, a message, a divider and an action text inside a button row. inflate creates the
 * view and delegates to bind. bind checks six children by id in a fixed order and either returns a
 * binding or throws a NullPointerException naming the first id it did not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogActorInteractBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final SDTextView actionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View divider;

    @NonNull
    public final SDTextView messageText;

    @NonNull
    public final SDTextView titleText;

    /**
     * The three SDTextView parameters come in the order title, message, action. bind must keep
     * that order, because a swap compiles but binds the wrong text views.
     */
    private DialogActorInteractBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonLayout,
                                       @NonNull ImageView iconImage, @NonNull View divider,
                                       @NonNull SDTextView titleText, @NonNull SDTextView messageText,
                                       @NonNull SDTextView actionText) {
        this.rootLayout = rootView;
        this.actionText = actionText;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogActorInteractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActorInteractBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // inflate is given parent only for layout params. Adding the view afterwards when
        // attachToParent is true keeps to a single attach and requires a non-null parent.
        View view = inflater.inflate(R.layout.Y1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogActorInteractBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, and a failed lookup leaves the block with that id
        // unchanged. For example, a missing R.id.jw divider ends with id equal to R.id.jw in the
        // exception message.
        int id = R.id.if__2;
        // A missing view leaves this block and is reported by its id
        missingId: {
            LinearLayout buttonLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.bh;
            ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.jw;
            // The divider is kept as a plain View, so no cast applies and any view type with this
            // id is accepted.
            View divider = ViewFinder.findView(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.SK;
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.aN;
            SDTextView messageText = (SDTextView) ViewFinder.findView(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.yN;
            SDTextView actionText = (SDTextView) ViewFinder.findView(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a FrameLayout.
            return new DialogActorInteractBinding((FrameLayout)rootView, buttonLayout, iconImage, divider,
                    titleText, messageText, actionText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
