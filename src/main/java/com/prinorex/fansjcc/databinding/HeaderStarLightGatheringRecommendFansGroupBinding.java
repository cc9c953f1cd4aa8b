/*
 * Wraps one inflated view tree in an object that exposes its root ConstraintLayout and three child
 * views as final, non-null fields. Callers either let inflate build the tree from a layout
 * resource or pass an existing tree to bind. Both routes end in bind, which looks up each child by
 * id in a fixed order. It then either returns the filled binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderStarLightGatheringRecommendFansGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final SDTextView titleText;

    @NonNull
    public final RecyclerView fansRecyclerView;

    /**
     * Private; bind is its only caller, and bind passes only views it has already checked for
     * null.
     */
    private HeaderStarLightGatheringRecommendFansGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View placeholderView, @NonNull SDTextView titleText, @NonNull RecyclerView fansRecyclerView) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.titleText = titleText;
        this.fansRecyclerView = fansRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStarLightGatheringRecommendFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStarLightGatheringRecommendFansGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params and
        // attaching is done by hand below; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.p7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderStarLightGatheringRecommendFansGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so when a break leaves this block id still holds
        // the one that failed; if the first lookup succeeds and the second returns null, the
        // message names the resource of R.id.qA.
        missingId: {
            id = R.id.Yn;
            View placeholderView = ViewFinder.findView(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.qA;
            SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.PA;
            RecyclerView fansRecyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
            if (fansRecyclerView == null) {
                break missingId;
            }

            return new HeaderStarLightGatheringRecommendFansGroupBinding((ConstraintLayout) rootView, placeholderView, titleText, fansRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
