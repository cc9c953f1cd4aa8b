/*
 * Wraps a row inflated from R.layout.fb and exposes eight child views as typed final fields under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves the
 * children by id in a fixed order and jumps to one error path at the first miss. That path throws
 * a NullPointerException with the missing id's resource name. Construction happens only after
 * every lookup succeeds, so no field is null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.fb: a voucher row: resource and voucher names, times, code, action button and used mark.
 */
public final class ItemMyVoucherVoucherTabBinding implements ViewBinding {
    /**
     * Obtained by casting the view given to bind. A root that is not a ConstraintLayout fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView resourceNameText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView voucherNameText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView statusTimeText;

    @NonNull
    public final TextView codeText;

    /**
     * Declared as a TextView, so any TextView subclass in the layout under actionButton satisfies
     * bind.
     */
    @NonNull
    public final TextView actionButton;

    /**
     * Held as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View markView;

    /**
     * Private. bind passes the views in the same order as its lookups, so adding a view means
     * extending both the lookup sequence and this signature.
     */
    private ItemMyVoucherVoucherTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resourceNameText, @NonNull TextView labelText, @NonNull TextView voucherNameText, @NonNull TextView createTimeText, @NonNull TextView statusTimeText, @NonNull TextView codeText, @NonNull TextView actionButton, @NonNull View markView) {
        this.rootView = rootView;
        this.resourceNameText = resourceNameText;
        this.labelText = labelText;
        this.voucherNameText = voucherNameText;
        this.createTimeText = createTimeText;
        this.statusTimeText = statusTimeText;
        this.codeText = codeText;
        this.actionButton = actionButton;
        this.markView = markView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyVoucherVoucherTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyVoucherVoucherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching is done explicitly below. A
        // true attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.fb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyVoucherVoucherTabBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when a lookup returns null and breaks out, id
        // names that child. For example, a missing codeText gives a message built from
        // R.id.codeText.
        missingId: {
            id = R.id.resourceNameText;
            TextView resourceNameText = ViewFinder.findChildViewById(rootView, id);
            if (resourceNameText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.voucherNameText;
            TextView voucherNameText = ViewFinder.findChildViewById(rootView, id);
            if (voucherNameText == null) {
                break missingId;
            }
            id = R.id.createTimeText;
            TextView createTimeText = ViewFinder.findChildViewById(rootView, id);
            if (createTimeText == null) {
                break missingId;
            }
            id = R.id.statusTimeText;
            TextView statusTimeText = ViewFinder.findChildViewById(rootView, id);
            if (statusTimeText == null) {
                break missingId;
            }
            id = R.id.codeText;
            TextView codeText = ViewFinder.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            TextView actionButton = ViewFinder.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.markView;
            View markView = ViewFinder.findChildViewById(rootView, id);
            if (markView == null) {
                break missingId;
            }
            // Every one of the eight lookups succeeded. The root cast is the only check left.
            return new ItemMyVoucherVoucherTabBinding((ConstraintLayout) rootView, resourceNameText, labelText, voucherNameText, createTimeText, statusTimeText, codeText, actionButton, markView);
        }
        // The failing id is turned into its resource name for the message; the thrown
        // NullPointerException stops any partly built binding from escaping.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
