/*
 * Turns the R.layout.D0 layout into a binding in the same way. inflate builds the tree and
 * optionally adds it to a parent. bind then finds the TabLayout, the FrameLayout, the TitleBarView
 * and the ViewPager2 by ID, throwing on the first one that is missing. The root must be a
 * ConstraintLayout, kept as rootLayout and returned by getRoot. No field here is an alias of
 * another.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMyVoucherBinding implements ViewBinding {

    // 根布局（ConstraintLayout）
    @NonNull
    public final ConstraintLayout rootLayout;
    // TabLayout（pH，标签页）
    @NonNull
    public final TabLayout tabLayout;
    // FrameLayout（MH）
    @NonNull
    public final FrameLayout contentFrame;
    // TitleBarView（XI，标题栏）
    @NonNull
    public final TitleBarView titleBar;
    // ViewPager2（R10，页面分页器）
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so only bind creates instances, after every view has been found.
     */
    private ActivityMyVoucherBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull TitleBarView titleBar,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.contentFrame = contentFrame;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes no parent, so the root is neither attached nor given layout params derived from a
     * parent.
     */
    public static @NonNull ActivityMyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityMyVoucherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params. Attaching happens below, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.D0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root stays attached to parent.
        return bind(root);
    }

    /**
     * Each ID sits in its own final local, so the error message names exactly the ID that failed.
     */
    public static @NonNull ActivityMyVoucherBinding bind(@NonNull View rootView) {
        // 1. 绑定子控件
        final int tabLayoutId = R.id.pH;
        TabLayout tabLayout = ViewFinder.find(rootView, tabLayoutId);
        if (tabLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(tabLayoutId)
            );
        }

        final int contentFrameId = R.id.MH;
        FrameLayout contentFrame = ViewFinder.find(rootView, contentFrameId);
        if (contentFrame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(contentFrameId)
            );
        }

        final int titleBarId = R.id.XI;
        TitleBarView titleBar = ViewFinder.find(rootView, titleBarId);
        if (titleBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(titleBarId)
            );
        }

        // This is the last lookup; after it, the root is cast to ConstraintLayout, which throws
        // ClassCastException for any other root type.
        final int viewPagerId = R.id.R10;
        ViewPager2 viewPager = ViewFinder.find(rootView, viewPagerId);
        if (viewPager == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(viewPagerId)
            );
        }

        // 2. 构造绑定对象
        return new ActivityMyVoucherBinding(
                (ConstraintLayout) rootView,
                tabLayout,
                contentFrame,
                titleBar,
                viewPager
        );
    }
}
