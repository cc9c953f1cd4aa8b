/*
 * Wraps the inflated tree of one layout whose root is a ConstraintLayout, exposing its eight
 * required child views as final typed fields. inflate creates the tree from a layout resource and
 * may attach it to a parent, then passes the root to bind; bind finds each child by ID with
 * ViewFinder, throws naming the first ID that yields null, and otherwise calls the private
 * constructor. The object holds no other state.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.StatusBarSpace;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShortDramaRecommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final StatusBarSpace statusBarSpace;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow the lookup order used in bind, so the call below can pass the local
   * views in sequence; keep both in step when changing the layout.
   */
  private ActivityShortDramaRecommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull RecyclerView recommendList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView posterImage,
      @NonNull ImageView bannerImage, @NonNull StatusBarSpace statusBarSpace,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.recommendList = recommendList;
    this.refreshLayout = refreshLayout;
    this.posterImage = posterImage;
    this.bannerImage = bannerImage;
    this.statusBarSpace = statusBarSpace;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortDramaRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortDramaRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it; attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortDramaRecommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first; a break skips the constructor and leaves id pointing at the
    // missing view for the error below.
    missingId: {
      id = R.id.F0;
      ImageView backImage = ViewFinder.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recommendList = ViewFinder.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.KD;
      ImageView posterImage = ViewFinder.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.BE;
      ImageView bannerImage = ViewFinder.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusBarSpace = ViewFinder.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.WI;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This child is stored as a second ConstraintLayout distinct from the root, so it must be a
      // ConstraintLayout in the layout file for the field's type to hold.
      id = R.id.XI;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting the root happens only after every child has been found, so missing children are
      // reported ahead of a root of the wrong type.
      return new ActivityShortDramaRecommentBinding((ConstraintLayout) rootView, backImage,
          recommendList, refreshLayout, posterImage, bannerImage, statusBarSpace, titleText,
          contentLayout);
    }
    // The numeric ID is resolved to its resource name so the exception message identifies the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
