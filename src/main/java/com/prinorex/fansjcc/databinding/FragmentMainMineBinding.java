/*
 * Binds a ConstraintLayout-rooted layout to twenty typed child references. They span an
 * AppBarLayout with a CollapsingToolbarLayout, Toolbar and TabLayout, text and image views, two
 * TitleBarViews and a ViewPager2. inflate creates the views from R.layout.K5 and hands the root to
 * bind, which is also the entry point for a root inflated elsewhere. bind resolves the children
 * one at a time through ViewFinder.findView and stops at the first null result, throwing a
 * NullPointerException that names that id. Only a complete lookup reaches the private constructor,
 * so every field of an instance is non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.MyUserInfoView;

public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MyUserInfoView userInfoView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Declared as plain View, like bottomDivider, so callers get only View methods on it.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final SDTextView followText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * A second TitleBarView, looked up under R.id.JJ; titleBarView comes from R.id.XI, the id
   * FragmentMainMessageBinding also uses for its title bar.
   */
  @NonNull
  public final TitleBarView secondTitleBarView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this private constructor, and only after all twenty lookups succeed, so the
   * parameters are stored without further checks.
   */
  private FragmentMainMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull SDTextView nameText,
      @NonNull FrameLayout frameContainer, @NonNull MyUserInfoView userInfoView,
      @NonNull ImageView backgroundImage, @NonNull ImageView avatarImage,
      @NonNull View headerDivider, @NonNull StatusBarSpace statusBarSpace,
      @NonNull ImageView levelImage, @NonNull SDTextView followText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView arrowImage,
      @NonNull Toolbar toolbar, @NonNull TabLayout tabLayout, @NonNull TitleBarView titleBarView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View bottomDivider,
      @NonNull TitleBarView secondTitleBarView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.nameText = nameText;
    this.frameContainer = frameContainer;
    this.userInfoView = userInfoView;
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.headerDivider = headerDivider;
    this.statusBarSpace = statusBarSpace;
    this.levelImage = levelImage;
    this.followText = followText;
    this.contentLayout = contentLayout;
    this.arrowImage = arrowImage;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.titleBarView = titleBarView;
    this.bottomLayout = bottomLayout;
    this.bottomDivider = bottomDivider;
    this.secondTitleBarView = secondTitleBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; false keeps
    // inflate from attaching, which the next step does when asked.
    View root = inflater.inflate(R.layout.K5, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order, from R.id.f0 down to R.id.R10; a layout missing several
    // views reports only the first of them in this order.
    missingId: {
      id = R.id.f0;
      AppBarLayout appBarLayout = ViewFinder.findView(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.Gr;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewFinder.findView(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.Qr;
      SDTextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Rr;
      FrameLayout frameContainer = ViewFinder.findView(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.Sr;
      MyUserInfoView userInfoView = ViewFinder.findView(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.Ms;
      ImageView backgroundImage = ViewFinder.findView(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.Qs;
      ImageView avatarImage = ViewFinder.findView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Us;
      View headerDivider = ViewFinder.findView(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.Vs;
      StatusBarSpace statusBarSpace = ViewFinder.findView(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.ZG;
      ImageView levelImage = ViewFinder.findView(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.cH;
      SDTextView followText = ViewFinder.findView(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.dH;
      ConstraintLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.eH;
      ImageView arrowImage = ViewFinder.findView(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.HH;
      Toolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.NH;
      TabLayout tabLayout = ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = ViewFinder.findView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.vJ;
      ConstraintLayout bottomLayout = ViewFinder.findView(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.EK;
      View bottomDivider = ViewFinder.findView(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.JJ;
      TitleBarView secondTitleBarView = ViewFinder.findView(rootView, id);
      if (secondTitleBarView == null) {
        break missingId;
      }

      id = R.id.R10;
      ViewPager2 viewPager = ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new FragmentMainMineBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbarLayout, nameText, frameContainer, userInfoView, backgroundImage,
          avatarImage, headerDivider, statusBarSpace, levelImage, followText, contentLayout,
          arrowImage, toolbar, tabLayout, titleBarView, bottomLayout, bottomDivider,
          secondTitleBarView, viewPager);
    }
    // id still holds the id of the failed lookup; for example, if the layout lacks R.id.HH, the
    // toolbar lookup breaks out with id set to R.id.HH, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
