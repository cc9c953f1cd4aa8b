/*
 * Gives typed access to the views of R.layout.k0 in the same pattern: inflate builds the tree, and
 * bind finds eight children by ID in order, then either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find. The root must be a ConstraintLayout.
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

public final class ActivityMainStarLightGatheringBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final StatusBarSpace statusSpace;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Called only from bind, after all eight lookups returned non-null.
   */
  private ActivityMainStarLightGatheringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView topImage,
      @NonNull ImageView bottomImage, @NonNull StatusBarSpace statusSpace,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.statusSpace = statusSpace;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStarLightGatheringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStarLightGatheringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs;
    // attaching, if asked for, is done separately on the next lines and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.k0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast on rootView happens only in the final constructor call, so a wrong
   * root type is found only after all eight lookups.
   */
  @NonNull
  public static ActivityMainStarLightGatheringBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out with id still naming it; for instance a miss on R.id.YA
    // skips R.id.KD through R.id.XI and reports R.id.YA.
    missingId: {
      id = R.id.F0;
      ImageView backgroundImage = ViewFinder.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerList = ViewFinder.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.KD;
      ImageView topImage = ViewFinder.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.BE;
      ImageView bottomImage = ViewFinder.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace statusSpace = ViewFinder.findChildViewById(rootView, id);
      if (statusSpace == null) {
        break missingId;
      }

      id = R.id.WI;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.XI;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; topImage and bottomImage are both
      // ImageView, so swapping them would compile but bind the wrong views.
      return new ActivityMainStarLightGatheringBinding((ConstraintLayout) rootView, backgroundImage,
          recyclerList, refreshLayout, topImage, bottomImage, statusSpace, titleText,
          contentLayout);
    }
    // Turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
