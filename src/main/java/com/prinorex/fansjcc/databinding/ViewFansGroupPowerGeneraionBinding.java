/*
 * Binds layout R.layout.Pe, a ConstraintLayout root with two SDTextViews and a RecyclerView, into
 * an object of final fields. The inflate overloads create the tree and pass it to bind. bind
 * resolves N5, PA and WI in that order and either builds the binding or throws an exception naming
 * the first ID it could not find.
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

public final class ViewFansGroupPowerGeneraionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SDTextView firstText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SDTextView secondText;

    private ViewFansGroupPowerGeneraionBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView firstText,
            @NonNull RecyclerView recyclerView, @NonNull SDTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFansGroupPowerGeneraionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout params are not derived from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFansGroupPowerGeneraionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach forced false gives correct layout params without attaching;
        // the manual addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.Pe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFansGroupPowerGeneraionBinding bind(@NonNull View rootView) {
        // Holds the ID of the first failed lookup, for the message.
        int id;
        // N5 is searched first, then PA, then WI; if PA is null, WI is never searched and PA is
        // reported.
        SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, R.id.N5);
        if (firstText != null) {
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.PA);
            if (recyclerView != null) {
                SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, R.id.WI);
                if (secondText != null) {
                    // All three children exist; the cast throws ClassCastException if the root is
                    // not a ConstraintLayout.
                    return new ViewFansGroupPowerGeneraionBinding((ConstraintLayout) rootView, firstText,
                            recyclerView, secondText);
                }
                id = R.id.WI;
            } else {
                id = R.id.PA;
            }
        } else {
            id = R.id.N5;
        }
        // The numeric ID is turned into its full resource name so the error identifies the absent
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
