/*
 * Binds R.layout.ke, a LinearLayout holding a plain View and an SDTextView. It looks up the same
 * two ids, JH and KH, as MainTabItemBinding, but reads the JH view as an untyped View rather than
 * an SDTextView.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class MainMineTabItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Held as a plain View, so any view class under R.id.JH is accepted without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final SDTextView label;

    private MainMineTabItemBinding(@NonNull LinearLayout root, @NonNull View divider,
            @NonNull SDTextView label) {
        this.root = root;
        this.divider = divider;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainMineTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMineTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root comes back because attachToRoot is false; parent must be non-null
        // whenever attachToParent is true.
        View view = inflater.inflate(R.layout.ke, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainMineTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.JH;
            // A null result breaks out with id equal to R.id.JH, so the error names that id.
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.KH;
            SDTextView label = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new MainMineTabItemBinding((LinearLayout) rootView, divider, label);
        }
        // Converts the last id tried into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
