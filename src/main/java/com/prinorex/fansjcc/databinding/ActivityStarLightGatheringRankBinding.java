/*
 * Wraps one inflated layout in an object whose final fields hold typed references to its children:
 * a title bar, a refresh layout, a status view, a list, a content container and five images. Both
 * inflate overloads inflate R.layout.q1 and pass the root to bind. bind resolves the ten children
 * by ID in a fixed order and constructs the instance only when every one is found. If any lookup
 * returns null, bind throws with the resource name of the first absent ID, so a caller gets either
 * a complete binding or an exception.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStarLightGatheringRankBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it is given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so the only way to get an instance is through bind, after all ten children were
   * found; every field is set once here and never reassigned.
   */
  private ActivityStarLightGatheringRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView fifthImage,
      @NonNull ImageView firstImage, @NonNull ImageView fourthImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull RecyclerView rankList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MultiStatusView statusView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fifthImage = fifthImage;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.rankList = rankList;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarLightGatheringRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarLightGatheringRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root and not
    // the parent; the parent only supplies layout params, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarLightGatheringRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed;
    // that is the only way to leave the block, since success returns from inside it.
    missingId: {
      // Lookup order, not field order, decides which ID is reported: if both R.id.fo and R.id.Et
      // are absent, only R.id.fo's name appears in the message.
      id = R.id.fo;
      RecyclerView rankList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.Et;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.CJ;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.EJ;
      ImageView fifthImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.FJ;
      ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.GJ;
      ImageView firstImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.HJ;
      ImageView fourthImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.IJ;
      ImageView secondImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityStarLightGatheringRankBinding((ConstraintLayout) rootView, contentLayout,
          fifthImage, firstImage, fourthImage, secondImage, thirdImage, rankList, refreshLayout,
          statusView, titleBar);
    }
    // For example, if the first four lookups succeed and R.id.CJ returns null, id is R.id.CJ and
    // getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
