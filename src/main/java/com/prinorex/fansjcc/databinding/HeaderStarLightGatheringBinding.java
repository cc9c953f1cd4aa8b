/*
 * Inflates R.layout.m7, whose root is an SDLinearLayout, and binds three views from
 * com.prinorex.fansjcc.view.gathering as final fields. bind looks up R.id.X, R.id.Nt and R.id.sA
 * in that order and casts each result to its expected view class. It builds the binding only if
 * all three lookups return views; otherwise it throws a NullPointerException naming the first id
 * that came back null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.gathering.StarLightGatheringAllFansGroupView;
import com.prinorex.fansjcc.view.gathering.StarLightGatheringMyFansGroupView;
import com.prinorex.fansjcc.view.gathering.StarLightGatheringRecommendFansGroupView;

public final class HeaderStarLightGatheringBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final StarLightGatheringAllFansGroupView allFansView;

  @NonNull
  public final StarLightGatheringMyFansGroupView myFansView;

  @NonNull
  public final StarLightGatheringRecommendFansGroupView recommendFansView;

  private HeaderStarLightGatheringBinding(@NonNull SDLinearLayout rootView,
      @NonNull StarLightGatheringAllFansGroupView allFansView,
      @NonNull StarLightGatheringMyFansGroupView myFansView,
      @NonNull StarLightGatheringRecommendFansGroupView recommendFansView) {
    this.rootView = rootView;
    this.allFansView = allFansView;
    this.myFansView = myFansView;
    this.recommendFansView = recommendFansView;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStarLightGatheringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStarLightGatheringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the SDLinearLayout root
    // itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.m7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStarLightGatheringBinding bind(@NonNull View rootView) {
    int id;
    // Each null result exits the block with id left at the failing id, so only the first missing
    // view is reported even if later ones are absent too.
    missingId: {
      id = R.id.X;
      StarLightGatheringAllFansGroupView allFansView =
          (StarLightGatheringAllFansGroupView) ViewFinder.find(rootView, id);
      if (allFansView == null) {
        break missingId;
      }

      id = R.id.Nt;
      StarLightGatheringMyFansGroupView myFansView =
          (StarLightGatheringMyFansGroupView) ViewFinder.find(rootView, id);
      if (myFansView == null) {
        break missingId;
      }

      id = R.id.sA;
      StarLightGatheringRecommendFansGroupView recommendFansView =
          (StarLightGatheringRecommendFansGroupView) ViewFinder.find(rootView, id);
      if (recommendFansView == null) {
        break missingId;
      }

      // The root must be an SDLinearLayout; any other root type fails this cast after all lookups
      // succeed.
      return new HeaderStarLightGatheringBinding((SDLinearLayout) rootView, allFansView, myFansView,
          recommendFansView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
