/*
 * Inflates R.layout.o7 and holds its ConstraintLayout root together with an SDBanner, a
 * FrameLayout, a divider View and three SDTextView children. bind resolves the six ids in order
 * and stops at the first lookup that returns null, reporting it through a NullPointerException
 * that carries the resource name. When all six resolve, the private constructor stores them in
 * final fields. R.id.Yn, R.id.Ot, R.id.Pt and R.id.Qt are also looked up by
 * HeaderShortDramaRecommendMyBinding, and each binding passes its own root to ViewFinder.find.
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

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.banner.SDBanner;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderStarLightGatheringMyFansGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDBanner banner;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView countText;

  @NonNull
  public final SDTextView actionText;

  private HeaderStarLightGatheringMyFansGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDBanner banner, @NonNull FrameLayout contentLayout, @NonNull View divider,
      @NonNull SDTextView titleText, @NonNull SDTextView countText,
      @NonNull SDTextView actionText) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.countText = countText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStarLightGatheringMyFansGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStarLightGatheringMyFansGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root for bind. The manual addView that follows
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.o7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStarLightGatheringMyFansGroupBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out here with id still set. For example, a missing R.id.L5
    // means R.id.Yn through R.id.Qt are never queried.
    missingId: {
      id = R.id.H0;
      // SDBanner is cast right after the lookup, so a view with this id but of another class
      // throws ClassCastException rather than a missing-id error.
      SDBanner banner = (SDBanner) ViewFinder.find(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.L5;
      FrameLayout contentLayout = (FrameLayout) ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Yn;
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ot;
      SDTextView titleText = (SDTextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Pt;
      SDTextView countText = (SDTextView) ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.Qt;
      SDTextView actionText = (SDTextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, and a root that is not a
      // ConstraintLayout fails this cast.
      return new HeaderStarLightGatheringMyFansGroupBinding((ConstraintLayout) rootView, banner,
          contentLayout, divider, titleText, countText, actionText);
    }
    // The reported name belongs to the single id that failed and is resolved through the root's
    // Resources. An id without a name makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
