/*
 * Binds the views of R.layout.activity_bu_recommend_my_card, whose root is a LinearLayout, into
 * one object of final fields so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required id under the root
 * in a fixed order. It either passes every view to the private constructor or throws on the first
 * id it cannot find. The fields are set once in the constructor, and getRoot returns the same root
 * for use as content view.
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

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBuRecommendMyCardBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, narrowed to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SDTextView actionText;

    @NonNull
    public final SDTextView countText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SDTextView nameText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MultiStatusView statusView;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field is non-null when set.
     * The argument order follows the lookup order in bind, not the order in which the fields are
     * declared.
     */
    private ActivityBuRecommendMyCardBinding(@NonNull LinearLayout rootView,
            @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
            @NonNull SDTextView actionText, @NonNull SDTextView countText,
            @NonNull TextView labelText, @NonNull SDTextView nameText, @NonNull View divider1,
            @NonNull View divider2, @NonNull View divider3) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.actionText = actionText;
        this.countText = countText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuRecommendMyCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuRecommendMyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. When attachToParent is true, the root is then added by
        // hand, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_bu_recommend_my_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuRecommendMyCardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Each lookup writes its id into id before the null test, so on break id still holds the
        // one that failed. For example, if status_view is found but recycler_view is not, the
        // error names recycler_view and no later id is tried.
        missingId: {
            id = R.id.status_view;
            MultiStatusView statusView = ViewFinder.findView(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewFinder.findView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.action_text;
            SDTextView actionText = ViewFinder.findView(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.count_text;
            SDTextView countText = ViewFinder.findView(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewFinder.findView(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.name_text;
            SDTextView nameText = ViewFinder.findView(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewFinder.findView(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewFinder.findView(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewFinder.findView(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityBuRecommendMyCardBinding((LinearLayout) rootView, statusView,
                    recyclerView, refreshLayout, titleBar, actionText, countText, labelText,
                    nameText, divider1, divider2, divider3);
        }
        // getResourceName turns the numeric id left in id into its package:type/name form, so the
        // message names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
