/*
 * Gives typed access to the views of one inflated layout resource whose root is a
 * ConstraintLayout. Ten required children are held in final fields, among them a collapsing app
 * bar, tabs, a ViewPager2 and two app-specific views. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by ID in a fixed order and either builds the
 * binding or throws naming the first ID not found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.spingacts.rank.FireWorkRankShortDramaView;
import com.prinorex.fansjcc.activity.spingacts.rank.MyFireWorkDataView;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityFireWorkRankBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is a different object from contentLayout even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MyFireWorkDataView myDataView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SDLinearLayout filterLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FireWorkRankShortDramaView shortDramaView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this constructor, with all ten child views already found; each argument fills
   * exactly one field.
   */
  private ActivityFireWorkRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout headerLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MyFireWorkDataView myDataView, @NonNull TabLayout tabLayout,
      @NonNull SDLinearLayout filterLayout, @NonNull TitleBarView titleBar,
      @NonNull FireWorkRankShortDramaView shortDramaView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.myDataView = myDataView;
    this.tabLayout = tabLayout;
    this.filterLayout = filterLayout;
    this.titleBar = titleBar;
    this.shortDramaView = shortDramaView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFireWorkRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFireWorkRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params, and addView
    // below does the attaching when asked, so bind sees the layout root either way.
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFireWorkRankBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the ID that was being searched, which the error
    // message then names.
    int id;
    // A null from ViewFinder.findView breaks out of this labeled block to the throw; the label and
    // the later String local are separate names to the compiler.
    missingId: {
      id = R.id.f0;
      AppBarLayout appBarLayout = ViewFinder.findView(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.h6;
      ConstraintLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cd;
      LinearLayout headerLayout = ViewFinder.findView(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Gr;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findView(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.Xt;
      MyFireWorkDataView myDataView = ViewFinder.findView(rootView, id);
      if (myDataView == null) {
        break missingId;
      }

      id = R.id.pH;
      TabLayout tabLayout = ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.MH;
      SDLinearLayout filterLayout = ViewFinder.findView(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.JK;
      FireWorkRankShortDramaView shortDramaView = ViewFinder.findView(rootView, id);
      if (shortDramaView == null) {
        break missingId;
      }

      id = R.id.R10;
      ViewPager2 viewPager = ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityFireWorkRankBinding((ConstraintLayout) rootView, appBarLayout,
          contentLayout, headerLayout, collapsingToolbar, myDataView, tabLayout, filterLayout,
          titleBar, shortDramaView, viewPager);
    }
    // Reached only through a break. The int ID is mapped back to its resource name, so a root
    // lacking only the ViewPager2 under R.id.R10 passes nine lookups and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
