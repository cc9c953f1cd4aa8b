/*
 * Wraps the R.layout.F5 layout, whose root is a FrameLayout, and exposes a RecyclerView and a
 * MainFindRefreshLayout from it. Both inflation and binding of an existing view go through bind,
 * which needs both children to be present.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.MainFindRefreshLayout;

/**
 * Each instance is built only in bind and keeps its three references for its lifetime.
 */
public final class FragmentMainFindHonorTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView findHonorRecyclerView;

    /**
     * Found under R.id.BH only after the recycler view lookup succeeds; if the recycler view is
     * missing, this lookup never runs.
     */
    @NonNull
    public final MainFindRefreshLayout findHonorRefreshLayout;

    private FragmentMainFindHonorTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView findHonorRecyclerView, @NonNull MainFindRefreshLayout findHonorRefreshLayout) {
        this.rootView = rootView;
        this.findHonorRecyclerView = findHonorRecyclerView;
        this.findHonorRefreshLayout = findHonorRefreshLayout;
    }

    @NonNull
    public static FragmentMainFindHonorTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, which leaves the root detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Passing attachToParent as true with a null viewGroup throws from addView.
     */
    @NonNull
    public static FragmentMainFindHonorTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses viewGroup only for layout params.
        View root = layoutInflater.inflate(R.layout.F5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainFindHonorTabBinding bind(@NonNull View view) {
        int id = R.id.zH;
        RecyclerView findHonorRecyclerView = (RecyclerView) ViewFinder.ViewFinder(view, id);
        if (findHonorRecyclerView != null) {
            id = R.id.BH;
            MainFindRefreshLayout findHonorRefreshLayout = (MainFindRefreshLayout) ViewFinder.ViewFinder(view, id);
            if (findHonorRefreshLayout != null) {
                // The root cast needs a FrameLayout; a root of any other type throws
                // ClassCastException here.
                return new FragmentMainFindHonorTabBinding((FrameLayout) view, findHonorRecyclerView, findHonorRefreshLayout);
            }
        }
        // id names whichever of the two lookups failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the FrameLayout root held by this binding.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
