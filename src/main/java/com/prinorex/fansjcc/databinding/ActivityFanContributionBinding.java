/*
 * Gives typed access to the views of the tree inflated from R.layout.L, which include an app bar
 * with a collapsing toolbar, a tab strip with a pager, a list and two custom views. Both inflate
 * overloads build the tree and pass its root to bind, which searches each required id in order and
 * throws a NullPointerException naming the first one missing. Only when all are found does bind
 * cast the root to ConstraintLayout and call the private constructor, so every instance holds a
 * non-null view in each field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.MyDKPView;
import com.prinorex.fansjcc.view.starlight.StarLightRankActorView;

/**
 * The constructor is private and called only from bind, so instances come only from bind or the
 * inflate overloads that delegate to it.
 */
public final class ActivityFanContributionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StarLightRankActorView starRankView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A ConstraintLayout found under R.id.h6, separate from rootLayout even though both have the
     * same type; confusing the two in the constructor call would still compile.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final SDTextView headerText;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind only locates MyDKPView and StarLightRankActorView; neither receives data or listeners
     * here.
     */
    @NonNull
    public final MyDKPView myDkpView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SDLinearLayout filterRow;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * tabLayout and viewPager are bound separately; nothing here connects the tabs to the pager's
     * pages.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored by position; with two ConstraintLayout parameters, the order in the
     * call from bind matters even where the compiler cannot catch a swap.
     */
    private ActivityFanContributionBinding(@NonNull ConstraintLayout root,
            @NonNull StarLightRankActorView starRankView,
            @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout headerContainer,
            @NonNull SDTextView headerText,
            @NonNull LinearLayout headerRow,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull MyDKPView myDkpView,
            @NonNull TabLayout tabLayout,
            @NonNull SDLinearLayout filterRow,
            @NonNull TitleBarView titleBar,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = root;
        this.starRankView = starRankView;
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.headerText = headerText;
        this.headerRow = headerRow;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.myDkpView = myDkpView;
        this.tabLayout = tabLayout;
        this.filterRow = filterRow;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFanContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFanContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params while returning the
        // layout's own root; the manual addView keeps that root as the view given to bind and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.L, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFanContributionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: a tree that holds R.id.K but lacks R.id.f0 leaves id at R.id.f0, exits the
            // block at the appBar check and reports that resource name; no later id is searched.
            id = R.id.K;
            StarLightRankActorView starRankView = ViewFinder.findView(rootView, id);
            if (starRankView == null) {
                break missingId;
            }

            id = R.id.f0;
            AppBarLayout appBar = ViewFinder.findView(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.h6;
            ConstraintLayout headerContainer = ViewFinder.findView(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.g7;
            SDTextView headerText = ViewFinder.findView(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.cd;
            LinearLayout headerRow = ViewFinder.findView(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = R.id.Gr;
            CollapsingToolbarLayout collapsingToolbar = ViewFinder.findView(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.kt;
            RecyclerView recyclerView = ViewFinder.findView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Ut;
            MyDKPView myDkpView = ViewFinder.findView(rootView, id);
            if (myDkpView == null) {
                break missingId;
            }

            id = R.id.pH;
            TabLayout tabLayout = ViewFinder.findView(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.MH;
            SDLinearLayout filterRow = ViewFinder.findView(rootView, id);
            if (filterRow == null) {
                break missingId;
            }

            // The same R.id.XI used for the title bar in the other two multi-view bindings.
            id = R.id.XI;
            TitleBarView titleBar = ViewFinder.findView(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.R10;
            ViewPager2 viewPager = ViewFinder.findView(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only here, after every lookup passes, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new ActivityFanContributionBinding((ConstraintLayout) rootView, starRankView,
                    appBar, headerContainer, headerText, headerRow, collapsingToolbar,
                    recyclerView, myDkpView, tabLayout, filterRow, titleBar, viewPager);
        }

        // getResourceName gives the id's package:type/entry form; reusing the label's name for
        // this String is legal because Java keeps labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
