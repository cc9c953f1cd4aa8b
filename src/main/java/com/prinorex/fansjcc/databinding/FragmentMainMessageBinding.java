/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root holding nine
 * DataItemVIew rows and a TitleBarView. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each child in
 * a fixed order and stops with a NullPointerException naming the first id it cannot find. An
 * instance therefore only exists with all eleven references set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.dateline.DataItemVIew;

public final class FragmentMainMessageBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts the root it was given to LinearLayout, so this is
   * that same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The nine DataItemVIew fields come from R.id.kr, Ir, Jr, Kr, Lr, Mr, Nr, Or and Pr, in that
   * order; when several are absent, this order decides which id the error reports.
   */
  @NonNull
  public final DataItemVIew firstDataItem;

  @NonNull
  public final DataItemVIew secondDataItem;

  @NonNull
  public final DataItemVIew thirdDataItem;

  @NonNull
  public final DataItemVIew fourthDataItem;

  @NonNull
  public final DataItemVIew fifthDataItem;

  @NonNull
  public final DataItemVIew sixthDataItem;

  @NonNull
  public final DataItemVIew seventhDataItem;

  @NonNull
  public final DataItemVIew eighthDataItem;

  @NonNull
  public final DataItemVIew ninthDataItem;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Private, so bind is the only way to get an instance; values are stored unchecked because bind
   * has already rejected nulls.
   */
  private FragmentMainMessageBinding(@NonNull LinearLayout rootView,
      @NonNull DataItemVIew firstDataItem, @NonNull DataItemVIew secondDataItem,
      @NonNull DataItemVIew thirdDataItem, @NonNull DataItemVIew fourthDataItem,
      @NonNull DataItemVIew fifthDataItem, @NonNull DataItemVIew sixthDataItem,
      @NonNull DataItemVIew seventhDataItem, @NonNull DataItemVIew eighthDataItem,
      @NonNull DataItemVIew ninthDataItem, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.firstDataItem = firstDataItem;
    this.secondDataItem = secondDataItem;
    this.thirdDataItem = thirdDataItem;
    this.fourthDataItem = fourthDataItem;
    this.fifthDataItem = fifthDataItem;
    this.sixthDataItem = sixthDataItem;
    this.seventhDataItem = seventhDataItem;
    this.eighthDataItem = eighthDataItem;
    this.ninthDataItem = ninthDataItem;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the parent's type, while false
    // keeps the root detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.J5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.kr;
      DataItemVIew firstDataItem = ViewFinder.findView(rootView, id);
      if (firstDataItem == null) {
        break missingId;
      }

      id = R.id.Ir;
      DataItemVIew secondDataItem = ViewFinder.findView(rootView, id);
      if (secondDataItem == null) {
        break missingId;
      }

      id = R.id.Jr;
      DataItemVIew thirdDataItem = ViewFinder.findView(rootView, id);
      if (thirdDataItem == null) {
        break missingId;
      }

      id = R.id.Kr;
      DataItemVIew fourthDataItem = ViewFinder.findView(rootView, id);
      if (fourthDataItem == null) {
        break missingId;
      }

      id = R.id.Lr;
      DataItemVIew fifthDataItem = ViewFinder.findView(rootView, id);
      if (fifthDataItem == null) {
        break missingId;
      }

      id = R.id.Mr;
      DataItemVIew sixthDataItem = ViewFinder.findView(rootView, id);
      if (sixthDataItem == null) {
        break missingId;
      }

      id = R.id.Nr;
      DataItemVIew seventhDataItem = ViewFinder.findView(rootView, id);
      if (seventhDataItem == null) {
        break missingId;
      }

      id = R.id.Or;
      DataItemVIew eighthDataItem = ViewFinder.findView(rootView, id);
      if (eighthDataItem == null) {
        break missingId;
      }

      id = R.id.Pr;
      DataItemVIew ninthDataItem = ViewFinder.findView(rootView, id);
      if (ninthDataItem == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = ViewFinder.findView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMainMessageBinding((LinearLayout) rootView, firstDataItem, secondDataItem,
          thirdDataItem, fourthDataItem, fifthDataItem, sixthDataItem, seventhDataItem,
          eighthDataItem, ninthDataItem, titleBarView);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; for
    // example, if R.id.Jr is absent, id is R.id.Jr and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
