/*
 * Gives the card's code final, typed references to the root of view_fire_work_rank_short_drama and
 * its ten children. The inflate overloads inflate that layout and pass the root to bind, which can
 * also wrap a root inflated elsewhere. bind checks the children one by one in declared order and
 * throws a NullPointerException naming the first missing id. Only after all ten are found does it
 * cast the root to LinearLayout and call the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of the drama card above the fireworks ranks: cover, name, totals, actors, share and detail buttons, today's and history counts.
 */
public final class ViewFireWorkRankShortDramaBinding implements ViewBinding {
    /**
     * Public and final; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTotalFireworks;

    @NonNull
    public final TextView tvActors;

    /**
     * Typed TextView, not a Button class, so the view with id btnShare only needs to be a
     * TextView; the same holds for btnDetail.
     */
    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView btnDetail;

    @NonNull
    public final TextView tvTodayFireworks;

    @NonNull
    public final TextView tvTodayUsers;

    @NonNull
    public final TextView tvFireworksCount;

    @NonNull
    public final TextView tvHistoryUsers;

    /**
     * Private, so instances come only from bind, which checks every argument for null first.
     */
    private ViewFireWorkRankShortDramaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvTotalFireworks, @NonNull TextView tvActors, @NonNull TextView btnShare, @NonNull TextView btnDetail, @NonNull TextView tvTodayFireworks, @NonNull TextView tvTodayUsers, @NonNull TextView tvFireworksCount, @NonNull TextView tvHistoryUsers) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvTotalFireworks = tvTotalFireworks;
        this.tvActors = tvActors;
        this.btnShare = btnShare;
        this.btnDetail = btnDetail;
        this.tvTodayFireworks = tvTodayFireworks;
        this.tvTodayUsers = tvTodayUsers;
        this.tvFireworksCount = tvFireworksCount;
        this.tvHistoryUsers = tvHistoryUsers;
    }

    @NonNull
    public static ViewFireWorkRankShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes get no params from a container; use the
        // other overload when a parent exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFireWorkRankShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from it, while the addView below does the attaching if asked.
        View view = inflater.inflate(R.layout.view_fire_work_rank_short_drama, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewFireWorkRankShortDramaBinding bind(@NonNull View view) {
        // Updated before each lookup, so the throw that follows can name the id just searched.
        int id;
        // First of ten lookups; their order decides which id is reported when several are missing,
        // so a layout lacking both ivCover and tvName reports ivCover.
        id = R.id.ivCover;
        ImageView ivCover = (ImageView) ViewFinder.ViewFinder(view, id);
        if (ivCover == null) {
            // getResourceName gives a name of the form package:id/ivCover; the string is built
            // only on this failure path.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvTotalFireworks;
        TextView tvTotalFireworks = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvTotalFireworks == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvActors;
        TextView tvActors = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvActors == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnShare;
        TextView btnShare = (TextView) ViewFinder.ViewFinder(view, id);
        if (btnShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnDetail;
        TextView btnDetail = (TextView) ViewFinder.ViewFinder(view, id);
        if (btnDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvTodayFireworks;
        TextView tvTodayFireworks = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvTodayFireworks == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvTodayUsers;
        TextView tvTodayUsers = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvTodayUsers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Looked up after the today counts, so a layout missing a today view fails before this one
        // is checked.
        id = R.id.tvFireworksCount;
        TextView tvFireworksCount = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvFireworksCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvHistoryUsers;
        TextView tvHistoryUsers = (TextView) ViewFinder.ViewFinder(view, id);
        if (tvHistoryUsers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
        // after all ten children were found.
        return new ViewFireWorkRankShortDramaBinding((LinearLayout) view, ivCover, tvName, tvTotalFireworks, tvActors, btnShare, btnDetail, tvTodayFireworks, tvTodayUsers, tvFireworksCount, tvHistoryUsers);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
