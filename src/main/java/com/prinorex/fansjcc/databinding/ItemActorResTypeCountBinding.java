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

/**
 * Binding for layout T7: a label text and a count text in a LinearLayout root.
 */
public final class ItemActorResTypeCountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final SDTextView labelText;

    private ItemActorResTypeCountBinding(@NonNull LinearLayout rootView,
            @NonNull SDTextView labelText, @NonNull SDTextView countText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActorResTypeCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActorResTypeCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params only. addView below attaches the view, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.T7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActorResTypeCountBinding bind(@NonNull View rootView) {
        // The last assigned id is the one reported if its view is absent.
        int id;
        missingId: {
            id = R.id.A00;
            SDTextView labelText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.C00;
            SDTextView countText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of T7 is not a LinearLayout.
            return new ItemActorResTypeCountBinding((LinearLayout) rootView, labelText, countText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
