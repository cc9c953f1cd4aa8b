/*
 * Binds R.layout.activity_charity_project_detail, rooted at a ConstraintLayout, to a cover image,
 * a SmartRefreshLayout and a RecyclerView. inflate builds the tree and passes it to bind. bind
 * resolves cover_image, refresh_layout and detail_recycler_view in that order and throws an error
 * naming the first id not found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCharityProjectDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    /**
     * Taken from the id detail_recycler_view, not recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Called only from bind after all three lookups succeed. The parameter order matches the
     * lookup order, with refreshLayout before recyclerView.
     */
    private ActivityCharityProjectDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView coverImage, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCharityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCharityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root that parent's layout params. Attaching by hand
        // when attachToParent is true requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_charity_project_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCharityProjectDetailBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Each id is stored before its null test, so a break leaves the failing one in id. For
        // example, if cover_image exists but refresh_layout does not, the message names
        // refresh_layout and detail_recycler_view is never tried.
        missingId: {
            id = R.id.cover_image;
            ImageView coverImage = ViewFinder.findView(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.detail_recycler_view;
            RecyclerView recyclerView = ViewFinder.findView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout.
            return new ActivityCharityProjectDetailBinding((ConstraintLayout) rootView, coverImage,
                    refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
