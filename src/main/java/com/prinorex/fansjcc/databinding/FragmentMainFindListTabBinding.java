/*
 * Binds the R.layout.H5 layout, rooted in a FrameLayout, to its RecyclerView and
 * MainFindRefreshLayout children. The inflate overloads and direct calls to bind all build the
 * binding through bind. bind throws a NullPointerException naming the first child it cannot find.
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
 * Has the same shape as FragmentMainFindHonorTabBinding but is bound to a different layout
 * resource, so each class must be paired with its own layout.
 */
public final class FragmentMainFindListTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Cast to RecyclerView from the view at R.id.zH.
     */
    @NonNull
    public final RecyclerView findListRecyclerView;

    @NonNull
    public final MainFindRefreshLayout findListRefreshLayout;

    /**
     * Stores the three references as given; only bind calls it.
     */
    private FragmentMainFindListTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView findListRecyclerView, @NonNull MainFindRefreshLayout findListRefreshLayout) {
        this.rootView = rootView;
        this.findListRecyclerView = findListRecyclerView;
        this.findListRefreshLayout = findListRefreshLayout;
    }

    @NonNull
    public static FragmentMainFindListTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, producing a detached root.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMainFindListTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached. attachToParent decides a separate addView, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.H5, viewGroup, false);
        if (attachToParent) {
            // The root joins viewGroup before bind runs, so a missing child throws after the view
            // is already attached.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainFindListTabBinding bind(@NonNull View view) {
        // Same ids as FragmentMainFindHonorTabBinding. id keeps the current id for the error
        // message.
        int id = R.id.zH;
        RecyclerView findListRecyclerView = (RecyclerView) ViewFinder.ViewFinder(view, id);
        if (findListRecyclerView != null) {
            id = R.id.BH;
            MainFindRefreshLayout findListRefreshLayout = (MainFindRefreshLayout) ViewFinder.ViewFinder(view, id);
            if (findListRefreshLayout != null) {
                // The FrameLayout cast fails with ClassCastException if the root is any other
                // type.
                return new FragmentMainFindListTabBinding((FrameLayout) view, findListRecyclerView, findListRefreshLayout);
            }
        }
        // id holds either R.id.zH or R.id.BH, whichever lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the FrameLayout root stored at construction.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
