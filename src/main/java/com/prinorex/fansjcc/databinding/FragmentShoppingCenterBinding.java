/*
 * Holds typed references to the views of the R.layout.q6 layout, a ConstraintLayout root with an
 * app bar, collapsing toolbar, tabs, pagers, title bars, a status view and a top view. The inflate
 * overloads inflate the layout, optionally attach it and delegate to bind. bind resolves eleven
 * child ids in a fixed order and throws a NullPointerException naming the first one absent. The
 * constructor fills fourteen public fields from twelve arguments. viewPager shares the
 * tabViewPager view and titleBar shares the titleAppbar view, so each pair is two names for one
 * object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.shopping.ShoppingCenterTopView;

public final class FragmentShoppingCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TitleBarView secondTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TitleBarView titleAppbar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShoppingCenterTopView topView;

  /**
   * rootView and contentLayout are both ConstraintLayout, and secondTitleBar and titleAppbar are
   * both TitleBarView. Swapping either pair at the call in bind would compile yet put views in the
   * wrong fields.
   */
  private FragmentShoppingCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull MultiStatusView statusView, @NonNull TitleBarView secondTitleBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabViewPager,
      @NonNull TitleBarView titleAppbar, @NonNull Toolbar toolbar,
      @NonNull ShoppingCenterTopView topView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.secondTitleBar = secondTitleBar;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    // viewPager receives the same ViewPager2 as tabViewPager, so code using either name acts on
    // the one view found under R.id.R10.
    this.viewPager = tabViewPager;
    this.titleAppbar = titleAppbar;
    // Likewise, titleBar and titleAppbar both refer to the view found under R.id.XI.
    this.titleBar = titleAppbar;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the root manually
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.q6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, which is also the order of failure reporting. If both Gr and JK
      // are absent, id is left at Gr and only that name appears in the message.
      id = R.id.f0;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.Gr;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.pH;
      TabLayout tabLayout = ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.HH;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.MH;
      FrameLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleAppbar = ViewFinder.findChildViewById(rootView, id);
      if (titleAppbar == null) {
        break missingId;
      }

      id = R.id.vJ;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.JJ;
      TitleBarView secondTitleBar = ViewFinder.findChildViewById(rootView, id);
      if (secondTitleBar == null) {
        break missingId;
      }

      id = R.id.JK;
      ShoppingCenterTopView topView = ViewFinder.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // R10 is the last id checked, so the pager is reported missing only when all ten earlier
      // views were found.
      id = R.id.R10;
      ViewPager2 tabViewPager = ViewFinder.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      // Arguments follow constructor order, not lookup order. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentShoppingCenterBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, contentFrame, contentLayout, statusView, secondTitleBar, tabLayout,
          tabViewPager, titleAppbar, toolbar, topView);
    }
    // Reached only through a break, when id holds the unresolved view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
