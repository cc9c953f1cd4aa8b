/*
 * Binds a layout whose SDLinearLayout root holds a TextView title and a RecyclerView list to typed
 * fields. Both inflate overloads create the view from R.layout.j9, optionally add it to a parent,
 * and pass it to bind. bind looks up both children by id and either builds the instance or throws,
 * naming the child that was missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemDramaHonorRankGroupBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rankList;

    @NonNull
    public final SDLinearLayout root;

    @NonNull
    public final TextView groupTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemDramaHonorRankGroupBinding(@NonNull SDLinearLayout root, @NonNull RecyclerView rankList, @NonNull TextView groupTitle) {
        this.root = root;
        this.rankList = rankList;
        this.groupTitle = groupTitle;
    }

    @NonNull
    public static ItemDramaHonorRankGroupBinding bind(@NonNull View view) {
        // id always holds the id looked up last. If a lookup fails, the exception message names the
        // first required view that is absent.
        int id = R.id.NA;
        // A null return from the lookup means the layout has no view under R.id.NA, and the code
        // below treats that as fatal.
        RecyclerView rankList = (RecyclerView) ViewFinder.findChildViewById(view, id);
        if (rankList != null) {
            id = R.id.nN;
            TextView groupTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (groupTitle != null) {
                // The cast assumes the view passed in is itself an SDLinearLayout. Any other root
                // type raises ClassCastException here, after both children were found.
                return new ItemDramaHonorRankGroupBinding((SDLinearLayout) view, rankList, groupTitle);
            }
        }
        // Reached when either lookup returned null. The list is looked up first, so a layout
        // missing both children reports R.id.NA.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDramaHonorRankGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no parent to build the root's layout params from, and
        // the returned root is left detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SDLinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemDramaHonorRankGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.j9, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup here throws NullPointerException, because addView is called on it.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
