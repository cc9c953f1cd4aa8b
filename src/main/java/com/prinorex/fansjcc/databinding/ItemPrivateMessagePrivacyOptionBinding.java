/*
 * Binds the R.layout.Pb option row and exposes its LinearLayout root together with a divider, an
 * icon and a label. Both inflate overloads delegate to bind, which finds the three children in
 * order and returns a binding only when all of them are present; otherwise it throws.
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

public final class ItemPrivateMessagePrivacyOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private ItemPrivateMessagePrivacyOptionBinding(@NonNull LinearLayout root, @NonNull View divider, @NonNull ImageView icon, @NonNull TextView label) {
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPrivateMessagePrivacyOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that the root gets fitting layout params. The
     * root is attached with a separate addView, and only when attachToParent is true.
     */
    @NonNull
    public static ItemPrivateMessagePrivacyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Pb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemPrivateMessagePrivacyOptionBinding bind(@NonNull View rootView) {
        int id;

        // id is set before each search so that, after a break, it still names the view that was
        // not found. For example, if R.id.bg is missing, the message names R.id.bg and R.id.VP is
        // not looked up.
        missingId: {
            id = R.id.L7;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.VP;
            TextView label = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root must be a LinearLayout, because the cast fails for any other view type.
            return new ItemPrivateMessagePrivacyOptionBinding((LinearLayout) rootView, divider, icon, label);
        }
        // A break is the only way to reach this line. The message turns the failing ID into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
