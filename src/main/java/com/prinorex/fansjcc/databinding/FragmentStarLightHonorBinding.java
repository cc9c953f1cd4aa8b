/*
 * Holds typed references to eighteen views of one inflated layout, so a fragment can reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource,
 * may attach it to a parent, and then hand the root to bind. bind resolves seventeen required
 * children by id in a fixed order. It calls the private constructor only after every lookup
 * returns non-null. If a child is missing it throws a NullPointerException naming that child's
 * resource. The fields are final and set once, so a binding always reflects the tree it was built
 * from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.StarLightHonorTabLayout;
import com.prinorex.fansjcc.view.starlight.StarLightTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentStarLightHonorBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final StarLightHonorTabLayout honorTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final SDTextView sdTitleText;

  @NonNull
  public final StarLightTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the references it is given. The null checks all happen in bind before this runs,
   * so the constructor validates nothing itself.
   */
  private FragmentStarLightHonorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomFrame,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView leftImage,
      @NonNull StarLightHonorTabLayout honorTabLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView rightImage, @NonNull SDTextView sdTitleText,
      @NonNull StarLightTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull MultiStatusView statusView, @NonNull TextView titleText,
      @NonNull StatusBarSpace statusBarSpace, @NonNull TextView subtitleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomFrame = bottomFrame;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.leftImage = leftImage;
    this.honorTabLayout = honorTabLayout;
    this.refreshLayout = refreshLayout;
    this.rightImage = rightImage;
    this.sdTitleText = sdTitleText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.statusView = statusView;
    this.titleText = titleText;
    this.statusBarSpace = statusBarSpace;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; the caller has to add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentStarLightHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarLightHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Because
    // attachToRoot is false, attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.t6, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top ConstraintLayout and must contain every child listed below.
   * Any other layout fails either here at a lookup or at the cast.
   */
  @NonNull
  public static FragmentStarLightHonorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. Since id
    // always holds the last id tried, after a break it is exactly the missing one. For example, if
    // R.id.f0 and R.id.z5 are both absent, the first check breaks and the error names f0's
    // resource.
    missingId: {
      id = R.id.f0;
      AppBarLayout appBarLayout = ViewFinder.findView(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.z5;
      FrameLayout contentFrame = ViewFinder.findView(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.K6;
      TextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ie;
      StarLightHonorTabLayout honorTabLayout = ViewFinder.findView(rootView, id);
      if (honorTabLayout == null) {
        break missingId;
      }

      id = R.id.Gr;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findView(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.Wr;
      ImageView leftImage = ViewFinder.findView(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.Yr;
      ImageView rightImage = ViewFinder.findView(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.Et;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.eu;
      SDTextView sdTitleText = ViewFinder.findView(rootView, id);
      if (sdTitleText == null) {
        break missingId;
      }

      id = R.id.su;
      TextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Vx;
      FrameLayout bottomFrame = ViewFinder.findView(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = ViewFinder.findView(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.FG;
      ConstraintLayout contentLayout = ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.HH;
      Toolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.LH;
      StarLightTabLayout tabLayout = ViewFinder.findView(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.R10;
      ViewPager2 viewPager = ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here. The arguments follow the constructor's parameter order,
      // not the lookup order above.
      return new FragmentStarLightHonorBinding((ConstraintLayout) rootView, appBarLayout,
          bottomFrame, contentFrame, contentLayout, collapsingToolbar, leftImage, honorTabLayout,
          refreshLayout, rightImage, sdTitleText, tabLayout, toolbar, statusView, titleText,
          statusBarSpace, subtitleText, viewPager);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view as
    // the layout declares it. An id the resources don't know would raise
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
