/*
 * Binds layout R.layout.Ne, an SDLinearLayout root with two SDTextView children, into one object
 * of final fields. Both inflate overloads call bind. bind finds f7 and then jt under the root and
 * either builds the binding or throws an exception naming the first of the two that was missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewFanContributionMonthDataBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to SDLinearLayout; getRoot returns it.
     */
    @NonNull
    public final SDLinearLayout rootView;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final SDTextView secondText;

    private ViewFanContributionMonthDataBinding(@NonNull SDLinearLayout rootView,
            @NonNull SDTextView firstText, @NonNull SDTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFanContributionMonthDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFanContributionMonthDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; attaching happens in the next
        // step and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.Ne, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFanContributionMonthDataBinding bind(@NonNull View rootView) {
        // Holds whichever of the two IDs failed first, for the error message.
        int id;
        // f7 is resolved before jt: if f7 is null, jt is never searched and the message names f7.
        SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, R.id.f7);
        if (firstText != null) {
            SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, R.id.jt);
            if (secondText != null) {
                // Both children are present; the root cast throws ClassCastException if the root
                // is not an SDLinearLayout.
                return new ViewFanContributionMonthDataBinding((SDLinearLayout) rootView, firstText, secondText);
            }
            id = R.id.jt;
        } else {
            id = R.id.f7;
        }
        // getResourceName gives the missing child's full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
