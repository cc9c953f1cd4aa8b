/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds three required children:
 * a FrameLayout, a RecyclerView and a LinearLayout. inflate inflates the layout, attaches it only
 * on request, and hands the root to bind. bind checks the children in that order and throws from
 * missingId at the first one it cannot find, which means an instance exists only when all three
 * were present.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class FragmentMyVoucherBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * Every field is final and is set once from bind's results, so the references never change for
     * the life of the binding.
     */
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout linearLayout;

    private FragmentMyVoucherBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout frameLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout linearLayout
    ) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static FragmentMyVoucherBinding bind(@NonNull View rootView) {
        int id = R.id.L5;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
        if (frameLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.pH;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.eI;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
        if (linearLayout == null) {
            throw missingId(rootView, id);
        }

        // The root is cast only after all three children are found, and a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new FragmentMyVoucherBinding(
                (ConstraintLayout) rootView,
                frameLayout,
                recyclerView,
                linearLayout
        );
    }

    @NonNull
    public static FragmentMyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyVoucherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes inflate return the layout's own root rather than the parent,
        // and a non-null parent is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.b6, parent, false);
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

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName gives the id's readable package:type/entry name, or throws
        // Resources.NotFoundException if the id is unknown.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
