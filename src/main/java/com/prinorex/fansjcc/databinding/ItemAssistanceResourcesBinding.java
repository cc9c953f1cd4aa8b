/*
 * Binds the layout R.layout.b8: a FrameLayout root holding a ConstraintLayout, an ImageView, a
 * TextView and a plain View under the ongoingTagView id. The inflate overloads inflate b8 without
 * attaching it, add it to the parent when attachToParent is true, and call bind. bind resolves
 * contentLayout, productImage, nameText and ongoingTagView in order and turns the first missing id
 * into a NullPointerException, so every field of a returned binding is non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.b8: a product choice of an assistance: image, name with price and the ongoing tag.
 */
public final class ItemAssistanceResourcesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView nameText;

    /**
     * Held as a plain View, so the binding requires only that a view exist under this id, not that
     * it be of any particular class.
     */
    @NonNull
    public final View ongoingTagView;

    private ItemAssistanceResourcesBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView productImage, @NonNull TextView nameText, @NonNull View ongoingTagView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.productImage = productImage;
        this.nameText = nameText;
        this.ongoingTagView = ongoingTagView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssistanceResourcesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssistanceResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets parent shape the layout params; a true attachToParent with a
        // null parent fails on addView.
        View root = inflater.inflate(R.layout.b8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssistanceResourcesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.productImage;
            ImageView productImage = ViewFinder.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // Reached only when the first three views exist; if this one is missing, the message
            // names ongoingTagView.
            id = R.id.ongoingTagView;
            View ongoingTagView = ViewFinder.findChildViewById(rootView, id);
            if (ongoingTagView == null) {
                break missingId;
            }
            // The cast needs b8's root to be a FrameLayout.
            return new ItemAssistanceResourcesBinding((FrameLayout) rootView, contentLayout, productImage, nameText, ongoingTagView);
        }
        // This is the shared exit for every break; getResourceName formats the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
