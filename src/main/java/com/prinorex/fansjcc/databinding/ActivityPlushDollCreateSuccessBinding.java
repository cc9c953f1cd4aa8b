/*
 * Binds five children of R.layout.M0 to typed fields under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass it to bind. bind looks up each id in order and throws,
 * naming the first one that is missing, before any instance is built.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Its structure matches the other bindings in this package; only the root type and the set of
 * children differ.
 */
public final class ActivityPlushDollCreateSuccessBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a ConstraintLayout. getRoot's return type and
     * the cast in bind both follow from that.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SDTextView actionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SDTextView messageText;

    @NonNull
    public final SDTextView titleText;

    private ActivityPlushDollCreateSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView titleText, @NonNull ImageView iconImage, @NonNull SDTextView messageText, @NonNull TextView labelText, @NonNull SDTextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.labelText = labelText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlushDollCreateSuccessBinding bind(@NonNull View rootView) {
        // id stays in scope after the labeled block so that the error message can name whichever
        // lookup broke out.
        int id;
        missingId: {
        // The search stops at the first null. If both i3 and XW are missing, only i3 is reported.
        id = R.id.i3;
        SDTextView titleText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (titleText == null) {
            break missingId;
        }
        id = R.id.Mk;
        ImageView iconImage = (ImageView) ViewFinder.ViewFinder(rootView, id);
        if (iconImage == null) {
            break missingId;
        }
        id = R.id.XW;
        SDTextView messageText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (messageText == null) {
            break missingId;
        }
        id = R.id.JZ;
        TextView labelText = (TextView) ViewFinder.ViewFinder(rootView, id);
        if (labelText == null) {
            break missingId;
        }
        id = R.id.KZ;
        SDTextView actionText = (SDTextView) ViewFinder.ViewFinder(rootView, id);
        if (actionText == null) {
            break missingId;
        }
        // The cast requires the root passed to bind to be a ConstraintLayout; a FrameLayout root
        // would throw here.
        return new ActivityPlushDollCreateSuccessBinding((ConstraintLayout) rootView, titleText, iconImage, messageText, labelText, actionText);
        }
        // Reached only through a break. It converts the failed numeric id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPlushDollCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlushDollCreateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then adding the view by hand, keeps bind working on the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.M0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
