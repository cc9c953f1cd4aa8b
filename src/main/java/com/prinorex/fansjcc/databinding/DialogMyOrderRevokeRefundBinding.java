/*
 * Inflates R.layout.t3 and binds five SDTextView children plus the LinearLayout root into public
 * final fields. inflate hands the new root to bind, which tries each id in turn with one nested
 * null check per lookup. bind then either builds the binding or throws a NullPointerException
 * naming the id that came back null. The fields are final and set once, and getRoot returns the
 * root view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogMyOrderRevokeRefundBinding implements ViewBinding {
    @NonNull
    public final SDTextView amountText;

    @NonNull
    public final SDTextView confirmText;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SDTextView reasonText;

    @NonNull
    public final SDTextView timeText;

    @NonNull
    public final SDTextView titleText;

    /**
     * All five view parameters are SDTextView, so only their position ties each one to its field.
     * bind passes them in its lookup order: title, reason, amount, time, confirm.
     */
    private DialogMyOrderRevokeRefundBinding(@NonNull LinearLayout rootView, @NonNull SDTextView titleText,
            @NonNull SDTextView reasonText, @NonNull SDTextView amountText, @NonNull SDTextView timeText,
            @NonNull SDTextView confirmText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.reasonText = reasonText;
        this.amountText = amountText;
        this.timeText = timeText;
        this.confirmText = confirmText;
    }

    @NonNull
    public static DialogMyOrderRevokeRefundBinding bind(@NonNull View view) {
        // id tracks the id currently being tried, so the exception names the first missing view.
        int id = R.id.UL;
        // Casting happens before the null check. A view of another class under this id throws
        // ClassCastException, while a missing one yields null and reaches the throw.
        SDTextView titleText = (SDTextView) ViewFinder.find(view, id);
        if (titleText != null) {
            id = R.id.YM;
            SDTextView reasonText = (SDTextView) ViewFinder.find(view, id);
            if (reasonText != null) {
                id = R.id.aN;
                SDTextView amountText = (SDTextView) ViewFinder.find(view, id);
                if (amountText != null) {
                    id = R.id.CP;
                    SDTextView timeText = (SDTextView) ViewFinder.find(view, id);
                    if (timeText != null) {
                        id = R.id.eV;
                        SDTextView confirmText = (SDTextView) ViewFinder.find(view, id);
                        if (confirmText != null) {
                            // Only this innermost branch returns. The root is cast to LinearLayout
                            // here, so a root of another class passes every lookup and then throws
                            // ClassCastException.
                            return new DialogMyOrderRevokeRefundBinding((LinearLayout) view, titleText, reasonText,
                                    amountText, timeText, confirmText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogMyOrderRevokeRefundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMyOrderRevokeRefundBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.t3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already added to
        // viewGroup.
        return bind(root);
    }
}
