/*
 * Holds typed references to the views of one inflated layout: a search field, hot-tag and history
 * sections with flex containers, two MultiStatusViews, a RecyclerView, a SmartRefreshLayout, a
 * content container and a title bar with its text. The inflate methods build the layout resource
 * and pass its root to bind. bind looks up each required child by id in a fixed order and throws
 * on the first one it cannot find. bind can also be called directly on a view inflated elsewhere.
 * Every field is final, so a binding keeps pointing at the one hierarchy it was built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.flexbox.FlexboxLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFlashSetCardSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final LinearLayout hotTagsLayout;

    /**
     * Same object as hotTagsLayout, since the constructor assigns one argument to both fields.
     */
    @NonNull
    public final LinearLayout hotHistoryRoot;

    @NonNull
    public final FlexboxLayout hotTagsFlex;

    /**
     * Same object as hotTagsFlex.
     */
    @NonNull
    public final FlexboxLayout hotTagList;

    @NonNull
    public final LinearLayout historyLayout;

    /**
     * Same object as historyLayout.
     */
    @NonNull
    public final LinearLayout historyRoot;

    @NonNull
    public final FlexboxLayout historyFlex;

    /**
     * Same object as historyFlex.
     */
    @NonNull
    public final FlexboxLayout historyTagList;

    @NonNull
    public final MultiStatusView resultStatusView;

    @NonNull
    public final MultiStatusView emptyStatusView;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as titleText, so setting text through either field changes the one view.
     */
    @NonNull
    public final TextView tvSearch;

    /**
     * Private, so instances come only from bind after each child has passed its null check. Five
     * arguments are each stored under two names, so thirteen arguments, root included, fill
     * eighteen fields.
     */
    private ActivityFlashSetCardSearchBinding(@NonNull LinearLayout root, @NonNull EditText searchEdit, @NonNull LinearLayout hotTagsLayout, @NonNull FlexboxLayout hotTagsFlex, @NonNull LinearLayout historyLayout, @NonNull FlexboxLayout historyFlex, @NonNull MultiStatusView resultStatusView, @NonNull MultiStatusView emptyStatusView, @NonNull RecyclerView resultList, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout contentLayout, @NonNull TitleBarView titleBar, @NonNull TextView titleText) {
        this.root = root;
        this.searchEdit = searchEdit;
        this.hotTagsLayout = hotTagsLayout;
        this.hotHistoryRoot = hotTagsLayout;
        this.hotTagsFlex = hotTagsFlex;
        this.hotTagList = hotTagsFlex;
        this.historyLayout = historyLayout;
        this.historyRoot = historyLayout;
        this.historyFlex = historyFlex;
        this.historyTagList = historyFlex;
        this.resultStatusView = resultStatusView;
        this.emptyStatusView = emptyStatusView;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.tvSearch = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFlashSetCardSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.u9;
            EditText searchEdit = ViewFinder.findView(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.Id;
            LinearLayout hotTagsLayout = ViewFinder.findView(rootView, id);
            if (hotTagsLayout == null) {
                break missingId;
            }

            id = R.id.Jd;
            FlexboxLayout hotTagsFlex = ViewFinder.findView(rootView, id);
            if (hotTagsFlex == null) {
                break missingId;
            }

            id = R.id.ne;
            LinearLayout historyLayout = ViewFinder.findView(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.oe;
            FlexboxLayout historyFlex = ViewFinder.findView(rootView, id);
            if (historyFlex == null) {
                break missingId;
            }

            id = R.id.Jt;
            MultiStatusView resultStatusView = ViewFinder.findView(rootView, id);
            if (resultStatusView == null) {
                break missingId;
            }

            id = R.id.sv;
            MultiStatusView emptyStatusView = ViewFinder.findView(rootView, id);
            if (emptyStatusView == null) {
                break missingId;
            }

            id = R.id.PA;
            RecyclerView resultList = ViewFinder.findView(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.YA;
            SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.LD;
            LinearLayout contentLayout = ViewFinder.findView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.BT;
            TextView titleText = ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast throws ClassCastException
            // unless the root passed in is a LinearLayout.
            return new ActivityFlashSetCardSearchBinding((LinearLayout) rootView, searchEdit, hotTagsLayout,
                    hotTagsFlex, historyLayout, historyFlex, resultStatusView, emptyStatusView, resultList,
                    refreshLayout, contentLayout, titleBar, titleText);
        }
        // Only reached through a break, so getResourceName here resolves the failed id to a
        // readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFlashSetCardSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashSetCardSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflates unattached, so the call returns the layout's own root rather than the
        // parent, which is what bind needs. When parent is given, it only supplies layout params,
        // and attaching is done by hand below.
        View root = inflater.inflate(R.layout.Y, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
