/*
 * Gives typed access to the single message text inside the empty-state row. inflate inflates the
 * layout detached, optionally adds it to the parent and passes the root to bind. bind looks up the
 * message view and throws if it is absent. getRoot returns the FrameLayout root.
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
 * Binding for item_assistant_empty: the empty-state row of the assistant team list.
 */
public final class ItemAssistantEmptyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView messageText;

    /**
     * Holds the same TextView as messageText, because the constructor stores one argument in both
     * fields.
     */
    @NonNull
    public final TextView b;

    private ItemAssistantEmptyBinding(@NonNull FrameLayout root, @NonNull TextView messageText) {
        this.root = root;
        this.messageText = messageText;
        this.b = messageText;
    }

    @NonNull
    public static ItemAssistantEmptyBinding bind(@NonNull View view) {
        int id;
        id = R.id.message_text;
        TextView messageText = ViewFinder.findChildViewById(view, id);
        if (messageText == null) {
            // Throws instead of returning a partial binding, so no field is ever null.
            throw missing(view, id);
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ItemAssistantEmptyBinding((FrameLayout) view, messageText);
    }

    private static NullPointerException missing(View view, int id) {
        // The message carries the full resource name of the missing id, ending in id/message_text
        // for this layout.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAssistantEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssistantEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the call returns the row itself while the parent still
        // supplies layout params.
        View view = layoutInflater.inflate(R.layout.item_assistant_empty, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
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
