/*
 * Binds a layout whose LinearLayout root holds one TextView under R.id.M. inflate creates the view
 * from R.layout.n9, optionally attaches it, and hands it to bind. bind returns the binding or
 * throws when the child is absent.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemExchangeAddActorBinding implements ViewBinding {

    @NonNull
    public final TextView addActor;

    @NonNull
    public final LinearLayout root;

    /**
     * Parameter order is root first, then the child, matching the argument order in bind.
     */
    private ItemExchangeAddActorBinding(@NonNull LinearLayout root, @NonNull TextView addActor) {
        this.root = root;
        this.addActor = addActor;
    }

    @NonNull
    public static ItemExchangeAddActorBinding bind(@NonNull View view) {
        int id = R.id.M;
        // The cast means a view of another type under R.id.M throws ClassCastException, while a
        // missing view yields null.
        TextView addActor = (TextView) ViewFinder.findChildViewById(view, id);
        if (addActor != null) {
            // Casting view to LinearLayout assumes the inflated layout's root element is a
            // LinearLayout.
            return new ItemExchangeAddActorBinding((LinearLayout) view, addActor);
        }
        // This is the only failure path, so the message always refers to R.id.M.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemExchangeAddActorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the root.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemExchangeAddActorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.n9, viewGroup, false);
        // The view is added only after inflation, so bind receives the inflated root even when it
        // is attached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
