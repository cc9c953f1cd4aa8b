/*
 * Binds fourteen views of a collapsing-toolbar screen layout to final fields, so callers can reach
 * them directly. inflate creates the tree and passes its root to bind. bind checks thirteen child
 * ids in order and stops at the first absent one with a NullPointerException that carries its
 * resource name. Only a fully resolved tree reaches the private constructor, which just copies
 * references. getRoot returns the same ConstraintLayout that bind received.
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

import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.StarLightHonorTabLayout;

/**
 * The only way to create an instance is the static bind, which inflate also delegates to.
 */
public final class FragmentStarLightHonorListBinding implements ViewBinding {
  /**
   * The root view as passed to bind, cast to ConstraintLayout; this is the value getRoot exposes.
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
  public final Toolbar toolbar;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Does plain assignment only. Every argument was already checked for null by bind.
   */
  private FragmentStarLightHonorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomFrame,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView leftImage,
      @NonNull StarLightHonorTabLayout honorTabLayout, @NonNull Toolbar toolbar,
      @NonNull MultiStatusView statusView, @NonNull TextView footerText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomFrame = bottomFrame;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.leftImage = leftImage;
    this.honorTabLayout = honorTabLayout;
    this.toolbar = toolbar;
    this.statusView = statusView;
    this.footerText = footerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  /**
   * Returns the concrete ConstraintLayout type, so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * the root comes back detached.
   */
  @NonNull
  public static FragmentStarLightHonorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarLightHonorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root get matching layout params while attachToRoot stays
    // false, so attaching is left to the check below.
    View root = inflater.inflate(R.layout.u6, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thirteen required children under rootView in a fixed order. The first missing one
   * decides which id the exception reports.
   */
  @NonNull
  public static FragmentStarLightHonorListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // A break jumps to the code after this block while id still holds the failed id. For example,
    // if only R.id.Et is absent, the lookups before it succeed, the break happens there, and the
    // message names Et's resource.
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

      id = R.id.Yr;
      ImageView leftImage = ViewFinder.findView(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.Et;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.eu;
      TextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.su;
      TextView footerText = ViewFinder.findView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.Vx;
      FrameLayout bottomFrame = ViewFinder.findView(rootView, id);
      if (bottomFrame == null) {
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

      id = R.id.R10;
      ViewPager2 viewPager = ViewFinder.findView(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. A root of any type other than ConstraintLayout
      // fails this cast with ClassCastException.
      return new FragmentStarLightHonorListBinding((ConstraintLayout) rootView, appBarLayout,
          bottomFrame, contentFrame, contentLayout, collapsingToolbar, leftImage, honorTabLayout,
          toolbar, statusView, footerText, titleText, subtitleText, viewPager);
    }
    // Turns the failing id into its resource name for the message. An id unknown to the resources
    // would throw Resources.NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
