/*
 * Wraps the views inflated from R.layout.ye: an SDLinearLayout root and three SDTextView children
 * held in final fields. Both inflate overloads reach bind. bind resolves R.id.CB, R.id.VI and
 * R.id.e20 in that order and returns a binding only after all three are found. The first two
 * lookups match those of ToastDailySignInRewardNoVipBinding, with R.id.e20 as the only extra
 * child.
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

/**
 * com.prinorex.fansjcc.R.layout#ye 的 ViewBinding
 */
public final class ToastDailySignInRewardVipBinding implements ViewBinding {

    @NonNull
    public final SDLinearLayout rootLayout;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final SDTextView secondText;

    @NonNull
    public final SDTextView thirdText;

    /**
     * Private so that instances only come from bind, where each of the three views has been
     * checked for null.
     */
    private ToastDailySignInRewardVipBinding(@NonNull SDLinearLayout rootLayout,
                                             @NonNull SDTextView firstText,
                                             @NonNull SDTextView secondText,
                                             @NonNull SDTextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToastDailySignInRewardVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastDailySignInRewardVipBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ye, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastDailySignInRewardVipBinding bind(@NonNull View root) {
        // A failed lookup ends the chain with id still set to it. So a layout missing both R.id.VI
        // and R.id.e20 reports only R.id.VI.
        int id;
        id = R.id.CB;
        SDTextView firstText = (SDTextView) ViewFinder.findView(root, id);
        if (firstText != null) {
            id = R.id.VI;
            SDTextView secondText = (SDTextView) ViewFinder.findView(root, id);
            if (secondText != null) {
                id = R.id.e20;
                SDTextView thirdText = (SDTextView) ViewFinder.findView(root, id);
                if (thirdText != null) {
                    // The root is cast without a check, so a root that is not an SDLinearLayout
                    // throws ClassCastException.
                    return new ToastDailySignInRewardVipBinding((SDLinearLayout) root, firstText,
                            secondText, thirdText);
                }
            }
        }
        String missingResourceId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
