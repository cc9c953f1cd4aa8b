/*
 * Wraps the views inflated from R.layout.xe: an SDLinearLayout root and two SDTextView children
 * held in final fields. Each inflate overload hands its root to bind. bind finds R.id.CB and then
 * R.id.VI, and builds the binding only when both exist. ToastDailySignInRewardVipBinding looks up
 * the same two ids plus R.id.e20.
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
 * com.prinorex.fansjcc.R.layout#xe 的 ViewBinding
 */
public final class ToastDailySignInRewardNoVipBinding implements ViewBinding {

    @NonNull
    public final SDLinearLayout rootLayout;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final SDTextView secondText;

    /**
     * Private so that every instance comes from bind with both text views already found.
     */
    private ToastDailySignInRewardNoVipBinding(@NonNull SDLinearLayout rootLayout,
                                               @NonNull SDTextView firstText,
                                               @NonNull SDTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToastDailySignInRewardNoVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastDailySignInRewardNoVipBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. Attaching is done
        // separately when attachToParent is true.
        View root = inflater.inflate(R.layout.xe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastDailySignInRewardNoVipBinding bind(@NonNull View root) {
        // id tracks the lookup in progress. So when R.id.CB resolves but R.id.VI does not, the
        // thrown message carries the resource name of R.id.VI.
        int id;
        id = R.id.CB;
        SDTextView firstText = (SDTextView) ViewFinder.findView(root, id);
        if (firstText != null) {
            id = R.id.VI;
            SDTextView secondText = (SDTextView) ViewFinder.findView(root, id);
            if (secondText != null) {
                return new ToastDailySignInRewardNoVipBinding((SDLinearLayout) root, firstText, secondText);
            }
        }
        String missingResourceId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
