/*
 * Binds the LinearLayout-rooted layout R.layout.P4 to typed references for two TextViews and an
 * SDPasswordEditText. Both inflate overloads end in bind, which resolves the three children by id
 * and builds the instance only when every lookup is non-null, otherwise throwing with the first
 * missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDPasswordEditText;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FargmentLoginInputCodeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SDPasswordEditText passwordEditText;

    @NonNull
    public final TextView textView2;

    /**
     * Private, so only bind creates instances.
     */
    private FargmentLoginInputCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull SDPasswordEditText passwordEditText, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView = textView;
        this.passwordEditText = passwordEditText;
        this.textView2 = textView2;
    }

    @NonNull
    public static FargmentLoginInputCodeBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so on a failure it names the first missing
        // view: if R.id.Mp is absent, the message names it and R.id.Np is never looked up.
        int viewId = R.id.Lp;
        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, viewId);
        if (textView != null) {
            viewId = R.id.Mp;
            SDPasswordEditText passwordEditText = (SDPasswordEditText) ViewFinder.findChildViewById(rootView, viewId);
            if (passwordEditText != null) {
                viewId = R.id.Np;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                if (textView2 != null) {
                    // The root must be a LinearLayout or this cast throws ClassCastException.
                    return new FargmentLoginInputCodeBinding((LinearLayout) rootView, textView, passwordEditText, textView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FargmentLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FargmentLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root, not the parent; it is added by
        // hand only on request, which then needs a non-null parent.
        View rootView = inflater.inflate(R.layout.P4, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
