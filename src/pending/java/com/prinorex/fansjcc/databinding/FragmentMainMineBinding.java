package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.MyUserInfoView;

/**
 * Binding for fragment_main_mine: the FrameLayout root and the views the code binds.
 */
public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View frameContainer;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final MyUserInfoView userInfoView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TitleBarView secondTitleBarView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView followText;

  private FragmentMainMineBinding(@NonNull FrameLayout rootView,
      @NonNull View frameContainer,
      @NonNull CoordinatorLayout contentLayout,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout toolbar,
      @NonNull MyUserInfoView userInfoView,
      @NonNull TabLayout tabLayout,
      @NonNull View bottomDivider,
      @NonNull ViewPager2 viewPager,
      @NonNull TitleBarView titleBarView,
      @NonNull TitleBarView secondTitleBarView,
      @NonNull ImageView avatarImage,
      @NonNull ImageView levelImage,
      @NonNull ImageView arrowImage,
      @NonNull TextView followText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.userInfoView = userInfoView;
    this.tabLayout = tabLayout;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
    this.titleBarView = titleBarView;
    this.secondTitleBarView = secondTitleBarView;
    this.avatarImage = avatarImage;
    this.levelImage = levelImage;
    this.arrowImage = arrowImage;
    this.followText = followText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_container;
      View frameContainer = ViewFinder.find(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CoordinatorLayout contentLayout = ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewFinder.find(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      MyUserInfoView userInfoView = ViewFinder.find(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewFinder.find(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewFinder.find(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewFinder.find(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      TitleBarView titleBarView = ViewFinder.find(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.second_title_bar_view;
      TitleBarView secondTitleBarView = ViewFinder.find(rootView, id);
      if (secondTitleBarView == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewFinder.find(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.level_image;
      ImageView levelImage = ViewFinder.find(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewFinder.find(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewFinder.find(rootView, id);
      if (followText == null) {
        break missingId;
      }

      return new FragmentMainMineBinding((FrameLayout) rootView, frameContainer, contentLayout, appBarLayout, toolbar, userInfoView, tabLayout, bottomDivider, viewPager, titleBarView, secondTitleBarView, avatarImage, levelImage, arrowImage, followText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
