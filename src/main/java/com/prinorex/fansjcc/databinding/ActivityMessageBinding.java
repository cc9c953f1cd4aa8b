/*
 * Gives typed access to R.layout.m0, exposing its root ConstraintLayout twice, as rootView and as
 * contentLayout, beside two children found by ID. bind looks up R.id.L5 then R.id.XI and throws a
 * NullPointerException naming the first one absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.m0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.L5;
      FrameLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root itself, so it and rootView are the same
      // object. The cast runs between the two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before R.id.XI is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMessageBinding((ConstraintLayout) rootView, contentFrame, contentLayout,
          titleBar);
    }
    // id names whichever of the two lookups returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
