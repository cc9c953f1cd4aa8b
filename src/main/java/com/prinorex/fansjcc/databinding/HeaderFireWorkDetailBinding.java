/*
 * Binds the header layout R.layout.T6, which has a ConstraintLayout root, three SDTextView
 * children and a MultiStatusView. inflate creates the view, optionally attaches it to a parent and
 * always ends in bind. bind resolves the four children in a fixed order and passes them to the
 * private constructor, throwing on the first one it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderFireWorkDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final SDTextView secondText;

    @NonNull
    public final MultiStatusView statusView;

    @NonNull
    public final SDTextView thirdText;

    private HeaderFireWorkDetailBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull SDTextView firstText, @NonNull SDTextView secondText,
            @NonNull MultiStatusView statusView, @NonNull SDTextView thirdText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.statusView = statusView;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderFireWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFireWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent with attachToRoot false gives the root layout params matching the
        // parent without attaching it; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.T6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderFireWorkDetailBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after the chain stops it holds the first id that
        // returned null, which the exception then reports.
        int id;
        id = R.id.F7;
        SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.xc;
            SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
            if (secondText != null) {
                id = R.id.Jt;
                MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
                if (statusView != null) {
                    // R.id.VI is also the id HeaderFansInteractionBinding reads as its fifthText.
                    // Both bindings expect an SDTextView under it, each within its own layout.
                    id = R.id.VI;
                    SDTextView thirdText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
                    if (thirdText != null) {
                        // Casts the root to ConstraintLayout. All four children must have resolved
                        // before this line is reached, so no field is ever null.
                        return new HeaderFireWorkDetailBinding((ConstraintLayout) rootView, firstText, secondText, statusView, thirdText);
                    }
                }
            }
        }
        // Reports the first unresolved child by its resource entry name instead of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
