/*
 * Binds a layout whose LinearLayout root holds one TextView. inflate builds the view from
 * R.layout.m9, adds it to a parent if asked, and hands it to bind. bind resolves the text under
 * R.id.G2 or throws.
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

public final class ItemErrorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView message;

    private ItemErrorBinding(@NonNull LinearLayout root, @NonNull TextView message) {
        this.root = root;
        this.message = message;
    }

    @NonNull
    public static ItemErrorBinding bind(@NonNull View view) {
        int id = R.id.G2;
        // A null lookup result, meaning no view with R.id.G2 under the root, leads to the
        // exception below rather than a binding with a null field.
        TextView message = (TextView) ViewFinder.findChildViewById(view, id);
        if (message != null) {
            // The root cast fails with ClassCastException unless the bound view is a LinearLayout.
            return new ItemErrorBinding((LinearLayout) view, message);
        }
        // id never changes after its first assignment, so the message can only name R.id.G2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so this overload can never attach the view.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.m9, viewGroup, false);
        // A true flag requires a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
