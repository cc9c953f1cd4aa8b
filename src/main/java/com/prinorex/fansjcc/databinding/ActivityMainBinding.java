/*
 * Gives typed access to the views of R.layout.j0 through final fields, so callers do not look
 * views up again. Either inflate method builds the view tree and hands its root to bind, which
 * looks up twenty-three child IDs in a fixed order and stops at the first one that is not found.
 * If all are found, bind passes the root and every view to the private constructor; otherwise it
 * throws a NullPointerException naming the missing resource, so a binding object exists only when
 * all its views were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dataeye.design.widget.SDTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Each public field is final and is assigned only in the private constructor, which only bind
 * calls, so none of them is null on a built instance.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View separatorView;

  /**
   * The five LottieAnimationView fields here and below each come from their own ID; if the view
   * under that ID has another type, the assignment in bind throws ClassCastException instead of
   * storing it.
   */
  @NonNull
  public final LottieAnimationView topAnimation;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final LottieAnimationView middleAnimation;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LottieAnimationView footerAnimation;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final LottieAnimationView startAnimation;

  @NonNull
  public final TextView startText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SDTextView titleView;

  /**
   * Stores each argument as given with no checks of its own; it relies on bind having already
   * rejected every null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull FloatingActionButton fab, @NonNull View overlayView,
      @NonNull ConstraintLayout topLayout, @NonNull View separatorView,
      @NonNull LottieAnimationView topAnimation, @NonNull TextView topText,
      @NonNull ConstraintLayout middleLayout, @NonNull LottieAnimationView middleAnimation,
      @NonNull TextView middleText, @NonNull ConstraintLayout bottomLayout,
      @NonNull LottieAnimationView bottomAnimation, @NonNull TextView bottomText,
      @NonNull ConstraintLayout footerLayout, @NonNull LottieAnimationView footerAnimation,
      @NonNull TextView footerText, @NonNull ConstraintLayout endLayout,
      @NonNull ConstraintLayout startLayout, @NonNull LottieAnimationView startAnimation,
      @NonNull TextView startText, @NonNull ImageView iconImage, @NonNull View bottomDivider,
      @NonNull SDTextView titleView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.fab = fab;
    this.overlayView = overlayView;
    this.topLayout = topLayout;
    this.separatorView = separatorView;
    this.topAnimation = topAnimation;
    this.topText = topText;
    this.middleLayout = middleLayout;
    this.middleAnimation = middleAnimation;
    this.middleText = middleText;
    this.bottomLayout = bottomLayout;
    this.bottomAnimation = bottomAnimation;
    this.bottomText = bottomText;
    this.footerLayout = footerLayout;
    this.footerAnimation = footerAnimation;
    this.footerText = footerText;
    this.endLayout = endLayout;
    this.startLayout = startLayout;
    this.startAnimation = startAnimation;
    this.startText = startText;
    this.iconImage = iconImage;
    this.bottomDivider = bottomDivider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the addView branch of the three-argument overload
   * is never taken and the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the attach step calls
   * parent.addView without a check.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the layout's own root instead of parent,
    // which is what bind must receive; parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so it stays in parent even when bind then throws for a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but that cast happens only at construction, after all
   * twenty-three lookups succeed; any other root type throws ClassCastException there.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed. For
    // example, if the lookup for R.id.A7 returns null, control leaves with id equal to R.id.A7,
    // R.id.L7 and the later IDs are never looked up, and R.id.A7 is the name the exception
    // reports.
    missingId: {
      id = R.id.L5;
      // A null result is treated as a missing view; since only the first miss is reported, the
      // order of these lookups decides which ID appears in the message when several are absent.
      FrameLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.A7;
      FloatingActionButton fab = ViewFinder.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.L7;
      View overlayView = ViewFinder.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.or;
      ConstraintLayout topLayout = ViewFinder.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.pr;
      View separatorView = ViewFinder.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.qr;
      LottieAnimationView topAnimation = ViewFinder.findChildViewById(rootView, id);
      if (topAnimation == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView topText = ViewFinder.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.sr;
      ConstraintLayout middleLayout = ViewFinder.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.tr;
      LottieAnimationView middleAnimation = ViewFinder.findChildViewById(rootView, id);
      if (middleAnimation == null) {
        break missingId;
      }

      id = R.id.ur;
      TextView middleText = ViewFinder.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.vr;
      ConstraintLayout bottomLayout = ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.wr;
      LottieAnimationView bottomAnimation = ViewFinder.findChildViewById(rootView, id);
      if (bottomAnimation == null) {
        break missingId;
      }

      id = R.id.xr;
      TextView bottomText = ViewFinder.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.yr;
      ConstraintLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.zr;
      LottieAnimationView footerAnimation = ViewFinder.findChildViewById(rootView, id);
      if (footerAnimation == null) {
        break missingId;
      }

      id = R.id.Ar;
      TextView footerText = ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.Br;
      ConstraintLayout endLayout = ViewFinder.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.Cr;
      ConstraintLayout startLayout = ViewFinder.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.Dr;
      LottieAnimationView startAnimation = ViewFinder.findChildViewById(rootView, id);
      if (startAnimation == null) {
        break missingId;
      }

      id = R.id.Er;
      TextView startText = ViewFinder.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.Fr;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ds;
      View bottomDivider = ViewFinder.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ss;
      SDTextView titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameters exactly: several share a type, such as the six ConstraintLayout
      // children and the five TextViews, so a swap would still compile but bind the wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentFrame, fab, overlayView,
          topLayout, separatorView, topAnimation, topText, middleLayout, middleAnimation,
          middleText, bottomLayout, bottomAnimation, bottomText, footerLayout, footerAnimation,
          footerText, endLayout, startLayout, startAnimation, startText, iconImage, bottomDivider,
          titleView);
    }
    // Converts the failed numeric ID into its full package:type/entry resource name for the
    // message; if the ID has no name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate methods, so no binding is returned for a layout
    // that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
