/*
 * Inflates R.layout.v3 and binds two TextView children, an SDTextView message and the LinearLayout
 * root into public final fields. inflate passes the new root to bind, which tries the retry,
 * cancel and message ids in that order. It throws a NullPointerException naming the first id whose
 * lookup returns null.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogNetRetryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final SDTextView messageText;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView retryText;

    /**
     * bind passes the same root object as both rootView and buttonLayout. retryText and cancelText
     * share the TextView type, so their order here must match the call in bind.
     */
    private DialogNetRetryBinding(@NonNull LinearLayout rootView, @NonNull TextView retryText,
            @NonNull TextView cancelText, @NonNull LinearLayout buttonLayout, @NonNull SDTextView messageText) {
        this.rootView = rootView;
        this.retryText = retryText;
        this.cancelText = cancelText;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static DialogNetRetryBinding bind(@NonNull View view) {
        // id holds the id being tried, so the exception names the first missing view.
        int id = R.id.K5;
        TextView retryText = (TextView) ViewFinder.find(view, id);
        if (retryText != null) {
            id = R.id.N5;
            TextView cancelText = (TextView) ViewFinder.find(view, id);
            if (cancelText != null) {
                // The root needs no lookup, so id is left unchanged. Because its cast sits between
                // lookups, a root that is not a LinearLayout throws ClassCastException before the
                // message view is tried.
                LinearLayout buttonLayout = (LinearLayout) view;
                id = R.id.lR;
                SDTextView messageText = (SDTextView) ViewFinder.find(view, id);
                if (messageText != null) {
                    return new DialogNetRetryBinding(buttonLayout, retryText, cancelText, buttonLayout, messageText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogNetRetryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogNetRetryBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.v3, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null. Inflation used attachToRoot false,
        // so the view is added here and bind runs on it afterwards.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
