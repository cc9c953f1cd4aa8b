/*
 * Wraps the R.layout.Ub layout and exposes only its LinearLayout root, because bind looks up no
 * children.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

/**
 * The single field holds the root, and it is set only by bind through the private constructor.
 */
public final class ItemReplyCommentHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    private ItemReplyCommentHeadBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReplyCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReplyCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The root is attached
        // with addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.Ub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemReplyCommentHeadBinding bind(@NonNull View rootView) {
        // With no children to find, the null check on rootView is the only validation. A null
        // rootView throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemReplyCommentHeadBinding((LinearLayout) rootView);
    }
}
