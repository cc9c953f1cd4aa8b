/*
 * Wraps a ConstraintLayout-rooted layout with a single required BaseListView child. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * pass the root to bind. bind either returns a binding that holds both views or throws a
 * NullPointerException that names the missing list id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.list.BaseListView;

public final class FragmentMyVoucherTabBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final BaseListView listView;

    private FragmentMyVoucherTabBinding(
            @NonNull ConstraintLayout root,
            @NonNull BaseListView listView
    ) {
        this.root = root;
        this.listView = listView;
    }

    @NonNull
    public static FragmentMyVoucherTabBinding bind(@NonNull View rootView) {
        int id = R.id.CD;
        // A view under this id that is not a BaseListView throws ClassCastException before the
        // null check is reached.
        BaseListView listView = (BaseListView) ViewFinder.findChildViewById(rootView, id);
        if (listView == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // Throws ClassCastException if the root of the inflated layout is not a ConstraintLayout.
        return new FragmentMyVoucherTabBinding((ConstraintLayout) rootView, listView);
    }

    @NonNull
    public static FragmentMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyVoucherTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout parameters here, because attaching is done explicitly
        // below. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.c6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
