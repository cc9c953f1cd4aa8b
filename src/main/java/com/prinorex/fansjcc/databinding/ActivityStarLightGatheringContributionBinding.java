/*
 * Binds the star light gathering contribution layout R.layout.p1, with a ConstraintLayout root, to
 * eleven typed children: a rank view, a refresh layout with a RecyclerView, a MultiStatusView, two
 * StatusBarSpace views, four images, a share image and a LinearLayout. inflate builds the tree and
 * passes its root to bind. bind resolves the children one by one in field order and throws a
 * NullPointerException naming the first absent id. Otherwise it casts the root and calls the
 * private constructor. getRoot then returns that root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.view.gathering.GatheringMyRankView;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStarLightGatheringContributionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field is set exactly once by the constructor and is final, so a binding always points at
   * the views found when bind ran.
   */
  @NonNull
  public final ImageView ivGatheringBack;

  @NonNull
  public final MultiStatusView mMultiStatusView;

  @NonNull
  public final GatheringMyRankView mMyRankView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final ImageView mShareBtn;

  /**
   * The two StatusBarSpace fields are looked up under different ids, nF and oF, so they are two
   * separate views even though they share a type.
   */
  @NonNull
  public final StatusBarSpace mStatusBar;

  @NonNull
  public final StatusBarSpace mStatusLine;

  /**
   * This is typed as ImageView because bind casts the view found under R.id.WI to ImageView. Code
   * that treats it as another type would not compile.
   */
  @NonNull
  public final ImageView tvGatheringTitle;

  @NonNull
  public final LinearLayout vGatheringBack;

  @NonNull
  public final ImageView vUserBack;

  /**
   * The parameter order matches the lookup order in bind.
   */
  private ActivityStarLightGatheringContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGatheringBack, @NonNull MultiStatusView mMultiStatusView,
      @NonNull GatheringMyRankView mMyRankView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull ImageView mShareBtn,
      @NonNull StatusBarSpace mStatusBar, @NonNull StatusBarSpace mStatusLine,
      @NonNull ImageView tvGatheringTitle, @NonNull LinearLayout vGatheringBack,
      @NonNull ImageView vUserBack) {
    this.rootView = rootView;
    this.ivGatheringBack = ivGatheringBack;
    this.mMultiStatusView = mMultiStatusView;
    this.mMyRankView = mMyRankView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mShareBtn = mShareBtn;
    this.mStatusBar = mStatusBar;
    this.mStatusLine = mStatusLine;
    this.tvGatheringTitle = tvGatheringTitle;
    this.vGatheringBack = vGatheringBack;
    this.vUserBack = vUserBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarLightGatheringContributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarLightGatheringContributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the layout root as the return value, even when a parent
    // is given for layout params.
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation and requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarLightGatheringContributionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.F0;
      ImageView ivGatheringBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivGatheringBack == null) {
        break missingId;
      }

      id = R.id.Et;
      MultiStatusView mMultiStatusView =
          (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (mMultiStatusView == null) {
        break missingId;
      }

      id = R.id.du;
      // The cast fails with ClassCastException if the view under R.id.du is not a
      // GatheringMyRankView. This is a different error from a missing view.
      GatheringMyRankView mMyRankView =
          (GatheringMyRankView) ViewFinder.findChildViewById(rootView, id);
      if (mMyRankView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView mRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout mRefreshLayout =
          (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.BE;
      ImageView mShareBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mShareBtn == null) {
        break missingId;
      }

      id = R.id.nF;
      StatusBarSpace mStatusBar = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (mStatusBar == null) {
        break missingId;
      }

      id = R.id.oF;
      StatusBarSpace mStatusLine = (StatusBarSpace) ViewFinder.findChildViewById(rootView, id);
      if (mStatusLine == null) {
        break missingId;
      }

      id = R.id.WI;
      ImageView tvGatheringTitle = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvGatheringTitle == null) {
        break missingId;
      }

      id = R.id.vJ;
      LinearLayout vGatheringBack = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (vGatheringBack == null) {
        break missingId;
      }

      id = R.id.I10;
      ImageView vUserBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (vUserBack == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, after all eleven children were found.
      return new ActivityStarLightGatheringContributionBinding((ConstraintLayout) rootView,
          ivGatheringBack, mMultiStatusView, mMyRankView, mRecyclerView, mRefreshLayout, mShareBtn,
          mStatusBar, mStatusLine, tvGatheringTitle, vGatheringBack, vUserBack);
    }
    // id holds the constant assigned just before the failing lookup. For example, if
    // vGatheringBack was found but vUserBack was not, id is R.id.I10 and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
