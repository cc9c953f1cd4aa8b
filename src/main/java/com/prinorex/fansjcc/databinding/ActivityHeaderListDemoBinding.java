/*
 * Binds a layout with a LinearLayout root that holds four tab TextViews, a header LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a title bar. inflate builds the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and throws, naming the first id
 * not found. The list, refresh and title bar lookups use the same ids, R.id.PA, R.id.YA and
 * R.id.XI, as the search binding in this package.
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

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHeaderListDemoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tab1Text;

    @NonNull
    public final TextView tab2Text;

    @NonNull
    public final TextView tab3Text;

    @NonNull
    public final TextView tab4Text;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Each argument maps to exactly one field; no view is exposed under a second name.
     */
    private ActivityHeaderListDemoBinding(@NonNull LinearLayout root, @NonNull TextView tab1Text, @NonNull TextView tab2Text, @NonNull TextView tab3Text, @NonNull TextView tab4Text, @NonNull LinearLayout headerLayout, @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar) {
        this.root = root;
        this.tab1Text = tab1Text;
        this.tab2Text = tab2Text;
        this.tab3Text = tab3Text;
        this.tab4Text = tab4Text;
        this.headerLayout = headerLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHeaderListDemoBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so after a break out of the labelled block it names
        // the view that was missing.
        int id;
        missingId: {
            // The four tab lookups run one after another. If R.id.X1 is missing, the exception
            // names it and the five lookups after it are never made.
            id = R.id.V1;
            TextView tab1Text = ViewFinder.findView(rootView, id);
            if (tab1Text == null) {
                break missingId;
            }

            id = R.id.W1;
            TextView tab2Text = ViewFinder.findView(rootView, id);
            if (tab2Text == null) {
                break missingId;
            }

            id = R.id.X1;
            TextView tab3Text = ViewFinder.findView(rootView, id);
            if (tab3Text == null) {
                break missingId;
            }

            id = R.id.Y1;
            TextView tab4Text = ViewFinder.findView(rootView, id);
            if (tab4Text == null) {
                break missingId;
            }

            id = R.id.fq;
            LinearLayout headerLayout = ViewFinder.findView(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The RecyclerView is looked up before the SmartRefreshLayout, so if both are missing,
            // the message names R.id.PA.
            id = R.id.PA;
            RecyclerView list = ViewFinder.findView(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.YA;
            SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException
            // unless the root passed in is a LinearLayout.
            return new ActivityHeaderListDemoBinding((LinearLayout) rootView, tab1Text, tab2Text, tab3Text, tab4Text,
                    headerLayout, list, refreshLayout, titleBar);
        }
        // Converts the failed id to its resource name so the message identifies the view rather
        // than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityHeaderListDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeaderListDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is the layout root that
        // bind expects. Attaching, when asked for, happens by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.b0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
