/*
 * Inflates the layout R.layout.s3 and resolves six child views by id into public final fields,
 * keeping the inflated LinearLayout as rootView. Both inflate overloads end in bind. bind looks
 * the children up one at a time in a fixed order and calls the private constructor only when every
 * lookup is non-null. On the first null it throws a NullPointerException whose message carries the
 * resource name of the id that failed. Instances hold only these references, each set once, and
 * getRoot returns the root.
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

public final class DialogMyOrderRefundAlertBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final SDTextView refundAmountText;

    @NonNull
    public final SDTextView refundReasonText;

    @NonNull
    public final SDTextView refundStatusText;

    @NonNull
    public final SDTextView refundTimeText;

    /**
     * Parameters follow bind's lookup order, not the field order above, so refundReasonText comes
     * before refundAmountText. Four of them are SDTextView, so swapping two still compiles and
     * quietly binds the wrong view to a field.
     */
    private DialogMyOrderRefundAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull SDTextView refundReasonText, @NonNull SDTextView refundAmountText,
            @NonNull SDTextView refundStatusText, @NonNull SDTextView refundTimeText, @NonNull View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.refundReasonText = refundReasonText;
        this.refundAmountText = refundAmountText;
        this.refundStatusText = refundStatusText;
        this.refundTimeText = refundTimeText;
        this.divider = divider;
    }

    @NonNull
    public static DialogMyOrderRefundAlertBinding bind(@NonNull View view) {
        // id always holds the last id tried, so the exception below names the first view whose
        // lookup returned null.
        int id = R.id.lo;
        // The cast runs before the null check. A view with this id but another class throws
        // ClassCastException instead of the missing-view exception, while a null result casts
        // without error.
        LinearLayout contentLayout = (LinearLayout) ViewFinder.find(view, id);
        if (contentLayout != null) {
            id = R.id.aN;
            SDTextView refundReasonText = (SDTextView) ViewFinder.find(view, id);
            if (refundReasonText != null) {
                id = R.id.cQ;
                SDTextView refundAmountText = (SDTextView) ViewFinder.find(view, id);
                if (refundAmountText != null) {
                    id = R.id.sT;
                    SDTextView refundStatusText = (SDTextView) ViewFinder.find(view, id);
                    if (refundStatusText != null) {
                        id = R.id.eV;
                        SDTextView refundTimeText = (SDTextView) ViewFinder.find(view, id);
                        if (refundTimeText != null) {
                            id = R.id.Q00;
                            View divider = ViewFinder.find(view, id);
                            if (divider != null) {
                                // The root is cast only here, after all six lookups succeed, so
                                // bind also requires the view it is given to be a LinearLayout.
                                return new DialogMyOrderRefundAlertBinding((LinearLayout) view, contentLayout,
                                        refundReasonText, refundAmountText, refundStatusText, refundTimeText, divider);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogMyOrderRefundAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMyOrderRefundAlertBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and attaching
        // happens below. With attachToParent true, a null viewGroup makes addView throw
        // NullPointerException, and bind runs after the root is already added.
        View root = layoutInflater.inflate(R.layout.s3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
