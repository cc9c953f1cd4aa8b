/*
 * View binding for the browsing-history layout under a LinearLayout root. It holds a linear
 * layout, a tab layout, a title bar, three text views and a ViewPager2. Both inflate overloads end
 * in bind, the only place instances are made. bind checks the seven children in a fixed order,
 * keeps id in step with each lookup, and on the first null result turns that id into a resource
 * name for a NullPointerException. Every field of a returned instance is therefore non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityBrowsingHistoryBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The text views arrive as textView4 to textView6 and are stored as textView1 to textView3, in
     * the same order.
     */
    private ActivityBrowsingHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout1, @NonNull TabLayout tabLayout, @NonNull TitleBarView titleBar, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.linearLayout = linearLayout1;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.textView1 = textView4;
        this.textView2 = textView5;
        this.textView3 = textView6;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object that was passed to bind, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the root is added at most once, below, and only when
        // attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_browsing_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowsingHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups run from history_linear_layout to history_view_pager, and each view is
            // checked only once every earlier one has been found.
            id = R.id.history_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.history_tab_layout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findView(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = (TitleBarView) ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.history_first_text;
            TextView textView4 = (TextView) ViewFinder.findView(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.history_second_text;
            TextView textView5 = (TextView) ViewFinder.findView(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.history_third_text;
            TextView textView6 = (TextView) ViewFinder.findView(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // The last check; if it fails, the message names history_view_pager.
            id = R.id.history_view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findView(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown
            // after all lookups pass.
            return new ActivityBrowsingHistoryBinding((LinearLayout) rootView, linearLayout, tabLayout,
                    titleBar, textView4, textView5, textView6, viewPager);
        }
        // For example, if history_tab_layout is absent, id still equals R.id.history_tab_layout
        // here and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
