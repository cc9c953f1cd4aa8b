/*
 * Binds layout I0's LinearLayout root, two RecyclerViews, a TitleBarView and two TextViews to
 * final fields. inflate hands the inflated root to bind, which looks up the five children in
 * order. bind either constructs the binding or throws naming the first missing ID. Neither list
 * gets an adapter or layout manager here, so the caller must set them up.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityPlannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listViewOne;

  @NonNull
  public final RecyclerView listViewTwo;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  private ActivityPlannerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listViewOne,
      @NonNull RecyclerView listViewTwo, @NonNull TitleBarView titleBar,
      @NonNull TextView labelOne, @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.listViewOne = listViewOne;
    this.listViewTwo = listViewTwo;
    this.titleBar = titleBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts, not the parent; any
    // attaching happens below.
    View root = inflater.inflate(R.layout.I0, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlannerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // Each null result breaks to the throw with id still holding that lookup's ID, so the first
    // missing child in this order is the one reported.
    missingId: {
      id = R.id.LA;
      RecyclerView listViewOne = ViewFinder.findView(rootView, id);
      if (listViewOne == null) {
        break missingId;
      }

      id = R.id.OA;
      RecyclerView listViewTwo = ViewFinder.findView(rootView, id);
      if (listViewTwo == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.jL;
      TextView labelOne = ViewFinder.findView(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.dN;
      TextView labelTwo = ViewFinder.findView(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if I0's root is not a LinearLayout.
      return new ActivityPlannerBinding((LinearLayout) rootView, listViewOne, listViewTwo,
          titleBar, labelOne, labelTwo);
    }
    // The resource name of the failed ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
