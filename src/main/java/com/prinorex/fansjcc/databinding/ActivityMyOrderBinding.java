/*
 * Holds typed references to eight views of the layout R.layout.A0 plus its ConstraintLayout root,
 * found once and kept in final fields. Either inflate overload inflates the layout without
 * attaching it, adds it to the parent when asked, and passes it to bind. bind looks up each id in
 * a fixed order and either builds the binding through the private constructor or throws on the
 * first missing view. Several ids here, such as R.id.ep, R.id.XI, R.id.xW, R.id.bZ and R.id.D10,
 * are also looked up by ActivityMyOrderApplyRefundBinding, each binding passing its own root to
 * ViewFinder.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDTextView textView2;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, after all eight lookups succeeded, so no field is ever null.
   */
  private ActivityMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout frameContainer, @NonNull TitleBarView titleBar,
      @NonNull SDTextView textView1, @NonNull SDTextView textView2, @NonNull View divider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tabLayout = tabLayout;
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's root rather than parent, while
    // a non-null parent still supplies layout params. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break jumps past the return to the error path, with id left at the failing lookup. For
    // example, if R.id.pH is missing, R.id.MH and the later lookups never run and only R.id.pH is
    // named.
    missingId: {
      id = R.id.ep;
      LinearLayout layoutHeader = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.pH;
      TabLayout tabLayout = (TabLayout) ViewFinder.findViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.MH;
      FrameLayout frameContainer = (FrameLayout) ViewFinder.findViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xW;
      SDTextView textView1 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.bZ;
      SDTextView textView2 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.D10;
      View divider = ViewFinder.findViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R10;
      // A view of a different class under R.id.R10 makes this cast throw ClassCastException rather
      // than reaching the null check.
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root means bind also requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityMyOrderBinding((ConstraintLayout) rootView, layoutHeader, tabLayout,
          frameContainer, titleBar, textView1, textView2, divider, viewPager);
    }
    // getResourceName turns the recorded id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
