/*
 * Binds layout H0's ConstraintLayout root and six children, including a TabLayout and a
 * ViewPager2, to final fields. inflate builds the tree, and bind looks up each child by ID in
 * order. The constructor runs only after all children are found; otherwise bind throws naming the
 * first missing ID. The tabs and pager are only referenced here; connecting them or giving the
 * pager an adapter is left to the caller.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityPgRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An SDConstraintLayout found by ID, distinct from the root ConstraintLayout held in rootView.
   */
  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout pagerFrame;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPgRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDConstraintLayout contentLayout, @NonNull ImageView backIcon,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout pagerFrame,
      @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.pagerFrame = pagerFrame;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, reaches bind for the cast.
    View root = inflater.inflate(R.layout.H0, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPgRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // A null lookup breaks out here to the throw, and id keeps the failing ID.
    missingId: {
      id = R.id.cv;
      SDConstraintLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dv;
      ImageView backIcon = ViewFinder.findView(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.pH;
      TabLayout tabLayout = ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.MH;
      FrameLayout pagerFrame = ViewFinder.findView(rootView, id);
      if (pagerFrame == null) {
        break missingId;
      }

      // XI is also looked up as a TitleBarView by the sign-wall comment and planner bindings.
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

      // Throws ClassCastException if H0's root is not a ConstraintLayout.
      return new ActivityPgRecordBinding((ConstraintLayout) rootView, contentLayout, backIcon,
          tabLayout, pagerFrame, titleBar, viewPager);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
