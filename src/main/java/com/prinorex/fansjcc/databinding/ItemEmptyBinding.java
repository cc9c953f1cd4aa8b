/*
 * Binds a layout whose LinearLayout root holds one TextView, so callers can reach that text
 * without looking it up. Each inflate path ends in bind, which resolves the single child under
 * R.id.ZN and either returns the binding or throws.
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

public final class ItemEmptyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView message;

    private ItemEmptyBinding(@NonNull LinearLayout root, @NonNull TextView message) {
        this.root = root;
        this.message = message;
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View view) {
        int id = R.id.ZN;
        // A null result means the layout lacks R.id.ZN. If the view under that id is not a
        // TextView, the cast throws ClassCastException instead.
        TextView message = (TextView) ViewFinder.findChildViewById(view, id);
        if (message != null) {
            // The root must be a LinearLayout, or this cast fails after the child lookup
            // succeeded.
            return new ItemEmptyBinding((LinearLayout) view, message);
        }
        // There is only one lookup, so when this throws, the message always names R.id.ZN.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument form with a null parent and attachToParent set to
        // false, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null, because addView is then called on it.
        View root = layoutInflater.inflate(R.layout.l9, viewGroup, false);
        // Attaching only after inflation finishes means bind always receives the layout's own
        // root.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
