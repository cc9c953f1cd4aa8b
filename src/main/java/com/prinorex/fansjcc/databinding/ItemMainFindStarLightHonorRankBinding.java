/*
 * Holds direct references to the views of one inflated row layout: a ConstraintLayout root with
 * two SDTextView children. Both inflate overloads inflate R.layout.Aa and pass the result to bind,
 * which can also be called on a view inflated elsewhere. bind looks up each child by id and only
 * then calls the private constructor. A missing child makes bind throw instead of returning a
 * partial binding, so every field of a returned instance is set.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemMainFindStarLightHonorRankBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SDTextView titleView;
    @NonNull
    public final SDTextView valueView;

    private ItemMainFindStarLightHonorRankBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SDTextView titleView,
            @NonNull SDTextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainFindStarLightHonorRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root stays unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainFindStarLightHonorRankBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.Aa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainFindStarLightHonorRankBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so leaving the block without a
        // return leaves id naming the first child not found. For example, if titleView is found
        // but valueView is null, id holds the second id.
        missingId:
        {
            id = R.id.Kz;
            SDTextView titleView = (SDTextView) ViewFinder.findView(rootView, id);
            if (titleView != null) {
                id = R.id.WI;
                SDTextView valueView = (SDTextView) ViewFinder.findView(rootView, id);
                if (valueView != null) {
                    return new ItemMainFindStarLightHonorRankBinding((ConstraintLayout) rootView, titleView, valueView);
                }
            } else {
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
