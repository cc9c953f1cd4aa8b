/*
 * Gives typed access to the retry text view inside the load-failed row. inflate inflates the
 * layout detached, optionally adds it to the parent and passes the root to bind. bind looks up
 * retry_button and throws if it is absent. getRoot returns the FrameLayout root, where callers can
 * attach the retry click handling.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_assistant_error: the load-failed row of the assistant team list, with its retry button.
 */
public final class ItemAssistantErrorBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView retryButton;

    /**
     * Holds the same TextView as retryButton, because both fields are assigned from one
     * constructor argument.
     */
    @NonNull
    public final TextView b;

    private ItemAssistantErrorBinding(@NonNull FrameLayout root, @NonNull TextView retryButton) {
        this.root = root;
        this.retryButton = retryButton;
        this.b = retryButton;
    }

    @NonNull
    public static ItemAssistantErrorBinding bind(@NonNull View view) {
        int id;
        id = R.id.retry_button;
        TextView retryButton = ViewFinder.findChildViewById(view, id);
        if (retryButton == null) {
            // Throws as soon as the view is missing, so a constructed binding always has a
            // non-null retry view.
            throw missing(view, id);
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ItemAssistantErrorBinding((FrameLayout) view, retryButton);
    }

    private static NullPointerException missing(View view, int id) {
        // Builds, but does not throw, the exception; bind throws it, with the full resource name
        // of the absent id.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAssistantErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssistantErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the result is the row view and not the parent, which
        // LayoutInflater would return when attaching.
        View view = layoutInflater.inflate(R.layout.item_assistant_error, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
