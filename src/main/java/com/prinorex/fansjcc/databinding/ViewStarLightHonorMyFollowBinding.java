/*
 * Inflates or binds the my-follow card layout and holds its follow-list button, its list and its
 * status view. bind does not use a labelled block; it throws right after each failed lookup,
 * building the message from the id it just searched. The first missing child, in the order button,
 * list, status view, is the one named.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of the honor tab's my-follows card: the followed-actors list, its status view and the follow-list button.
 */
public final class ViewStarLightHonorMyFollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView followListButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MultiStatusView statusView;

    private ViewStarLightHonorMyFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView followListButton, @NonNull RecyclerView recyclerView, @NonNull MultiStatusView statusView) {
        this.rootView = rootView;
        this.followListButton = followListButton;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
    }

    @NonNull
    public static ViewStarLightHonorMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStarLightHonorMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; adding to the parent happens below and requires
        // parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.view_star_light_honor_my_follow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewStarLightHonorMyFollowBinding bind(@NonNull View view) {
        int id;
        id = R.id.followListButton;
        // The cast is applied to whatever the lookup returns; a null passes through the cast and
        // is caught by the check below.
        TextView followListButton = (TextView) ViewFinder.ViewFinder(view, id);
        if (followListButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.ViewFinder(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.statusView;
        MultiStatusView statusView = (MultiStatusView) ViewFinder.ViewFinder(view, id);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root itself must be a LinearLayout; it is cast rather than looked up, so a different
        // root type fails here with ClassCastException.
        return new ViewStarLightHonorMyFollowBinding((LinearLayout) view, followListButton, recyclerView, statusView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, which is the view to add to a hierarchy.
        return this.rootView;
    }
}
