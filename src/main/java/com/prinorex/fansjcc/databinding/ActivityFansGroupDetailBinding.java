/*
 * Binds the views of layout M to typed final fields, so callers reach each child without looking
 * it up again. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * every required child by id in a fixed order and only then calls the private constructor. If any
 * lookup fails, bind throws before an instance exists, so every field of a returned binding is
 * non-null. The root must be a ConstraintLayout, because bind casts it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.fansteam.ShareFansTeamView;

public final class ActivityFansGroupDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind stores it by casting the view it was
   * given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * A nested binding for an included layout, built from the view found under gd. Its children are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutFansGroupHeaderBinding header;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ShareFansTeamView shareTeamView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TitleBarView secondaryTitleBar;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already rejected a null result for every
   * lookup. Arguments are positional and several share a type (two TitleBarView, two plain View),
   * so swapping two of them would still compile but bind the wrong views.
   */
  private ActivityFansGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView backgroundImage, @NonNull LayoutFansGroupHeaderBinding header,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ShareFansTeamView shareTeamView, @NonNull Toolbar toolbar,
      @NonNull TabLayout tabLayout, @NonNull TitleBarView titleBar,
      @NonNull ConstraintLayout bottomLayout, @NonNull View emptyView,
      @NonNull TitleBarView secondaryTitleBar, @NonNull View placeholderView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.backgroundImage = backgroundImage;
    this.header = header;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.shareTeamView = shareTeamView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.secondaryTitleBar = secondaryTitleBar;
    this.placeholderView = placeholderView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFansGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it. Attaching is then done by hand, which keeps the returned view the layout's own root
    // and not the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.M, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansGroupDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups stop at the first failure. If both i0 and R10 were absent, the exception would
      // name only i0, and fixing it would reveal R10 on the next run.
      id = R.id.i0;
      AppBarLayout appBar = ViewFinder.findView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.y5;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findView(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fa;
      ImageView backgroundImage = ViewFinder.findView(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View and reaches the nested binding's
      // bind only after the null check, so a missing include fails here with gd in the message.
      id = R.id.gd;
      View headerView = ViewFinder.findView(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      LayoutFansGroupHeaderBinding header = LayoutFansGroupHeaderBinding.bind(headerView);

      id = R.id.Tq;
      LinearLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Rr;
      FrameLayout fragmentContainer = ViewFinder.findView(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.DE;
      ShareFansTeamView shareTeamView = ViewFinder.findView(rootView, id);
      if (shareTeamView == null) {
        break missingId;
      }

      id = R.id.HH;
      Toolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vH;
      TabLayout tabLayout = ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // XI is the same id the info, message-list and notice-detail bindings use for their title
      // bars. Here a second TitleBarView is also looked up, under JJ.
      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vJ;
      ConstraintLayout bottomLayout = ViewFinder.findView(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.EK;
      View emptyView = ViewFinder.findView(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.JJ;
      TitleBarView secondaryTitleBar = ViewFinder.findView(rootView, id);
      if (secondaryTitleBar == null) {
        break missingId;
      }

      id = R.id.MJ;
      View placeholderView = ViewFinder.findView(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.R10;
      ViewPager2 viewPager = ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is handed a child view instead of the layout root.
      return new ActivityFansGroupDetailBinding((ConstraintLayout) rootView, appBar,
          collapsingToolbar, backgroundImage, header, contentLayout, fragmentContainer,
          shareTeamView, toolbar, tabLayout, titleBar, bottomLayout, emptyView, secondaryTitleBar,
          placeholderView, viewPager);
    }
    // Reached only through a break, so id still holds the last value assigned, which is the id
    // whose lookup failed. getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
