/*
 * Binds a layout whose root is itself an SDTextView, so bind only casts the root and has no child
 * lookups that can fail. Both inflate overloads end in bind, and the resulting object exposes that
 * one view through messageBody, messageView and getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;

public final class ItemGatheringBottomMessageListBinding implements ViewBinding {
    @NonNull
    public final SDTextView messageBody;

    @NonNull
    public final SDTextView messageView;

    /**
     * bind passes the same view for both parameters, so the two fields always refer to one object.
     */
    private ItemGatheringBottomMessageListBinding(@NonNull SDTextView messageBody, @NonNull SDTextView messageView) {
        this.messageBody = messageBody;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public SDTextView getRoot() {
        return this.messageBody;
    }

    @NonNull
    public static ItemGatheringBottomMessageListBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the message view
        SDTextView messageView = (SDTextView) view;
        return new ItemGatheringBottomMessageListBinding(messageView, messageView);
    }

    @NonNull
    public static ItemGatheringBottomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGatheringBottomMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated view itself rather than parent;
        // when attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.Z9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
