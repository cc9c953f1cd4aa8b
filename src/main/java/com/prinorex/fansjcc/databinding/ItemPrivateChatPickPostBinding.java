/*
 * Gives typed access to the root and six child views of the R.layout.Ob item layout. Both inflate
 * overloads lead to bind, which finds each child by ID in a fixed order and builds the binding
 * only when every lookup succeeds. If any child is absent, binding ends with a
 * NullPointerException that names the first ID that failed, so this class and the layout resource
 * must list the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so a binding stays tied to the view tree it was created for.
 */
public final class ItemPrivateChatPickPostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SDTextView timeText;

    private ItemPrivateChatPickPostBinding(@NonNull ConstraintLayout root, @NonNull SDTextView titleText, @NonNull View divider, @NonNull ImageView avatar, @NonNull LinearLayout contentLayout, @NonNull TextView nameText, @NonNull SDTextView timeText) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPrivateChatPickPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent but with attachToRoot false, so the parent only supplies layout
     * params for the new root. Attaching is done separately with addView when attachToParent is
     * true, and in that case parent has to be non-null.
     */
    @NonNull
    public static ItemPrivateChatPickPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Ob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemPrivateChatPickPostBinding bind(@NonNull View rootView) {
        int id;

        // Each step stores its ID in id before the lookup, so a break leaves id holding exactly
        // the ID that failed. For example, if the R.id.L7 lookup returns null, the exception below
        // names that resource, and R.id.mg and the later IDs are never tried.
        missingId: {
            id = R.id.M2;
            SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.L7;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.mg;
            ImageView avatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.KI;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.aN;
            TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.eV;
            SDTextView timeText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout and each child to its declared type. A view of
            // another type fails here with ClassCastException instead of the missing-view error.
            return new ItemPrivateChatPickPostBinding((ConstraintLayout) rootView, titleText, divider, avatar, contentLayout, nameText, timeText);
        }
        // Control reaches this line only through a break. getResourceName turns the numeric ID
        // left in id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
