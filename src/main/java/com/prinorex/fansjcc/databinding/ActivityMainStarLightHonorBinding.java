/*
 * Gives typed access to twenty-one child views of R.layout.l0, whose root is a FrameLayout rather
 * than a ConstraintLayout. The inflate methods build the tree and pass its root to bind, which
 * looks up each ID in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it; when all are found, the private constructor stores them in final
 * fields. Several IDs, such as R.id.PA, R.id.YA, R.id.KD and R.id.XI, are the same constants other
 * bindings use, so each field's type must suit the view carrying that ID in this layout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.StatusBarSpace;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.starlight.StarLightRankShareView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the constructor, so none is null on a built instance.
 */
public final class ActivityMainStarLightHonorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SDTextView sdTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * topStatusSpace and bottomStatusSpace share a type and differ only in the IDs bind finds them
   * by, R.id.zD and R.id.mF.
   */
  @NonNull
  public final StatusBarSpace topStatusSpace;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final StatusBarSpace bottomStatusSpace;

  /**
   * A StarLightRankShareView from the view.starlight package, looked up like any other child; if
   * the view under R.id.XF is of another type, bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final StarLightRankShareView rankShareView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Stores each argument unchanged; non-null values are guaranteed only because bind checks every
   * lookup before calling it.
   */
  private ActivityMainStarLightHonorBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView bannerImage,
      @NonNull FrameLayout headerFrame, @NonNull TextView headerText,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView headerImage,
      @NonNull MultiStatusView statusView, @NonNull SDTextView sdTitle,
      @NonNull TextView subtitleText, @NonNull FrameLayout containerFrame,
      @NonNull RecyclerView recyclerList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatusBarSpace topStatusSpace, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull StatusBarSpace bottomStatusSpace,
      @NonNull StarLightRankShareView rankShareView,
      @NonNull ConstraintLayout bottomLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerImage = bannerImage;
    this.headerFrame = headerFrame;
    this.headerText = headerText;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.statusView = statusView;
    this.sdTitle = sdTitle;
    this.subtitleText = subtitleText;
    this.containerFrame = containerFrame;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.topStatusSpace = topStatusSpace;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bottomStatusSpace = bottomStatusSpace;
    this.rankShareView = rankShareView;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  /**
   * Returns a FrameLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStarLightHonorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the addView branch of the overload below is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStarLightHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root rather than parent; parent, when not null,
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. Because this runs before bind, the root stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; the cast is applied only in the final constructor call, so a
   * wrong root type throws ClassCastException after all twenty-one lookups pass.
   */
  @NonNull
  public static ActivityMainStarLightHonorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out with id still holding the failed ID; if R.id.Gr is missing, for
    // example, the four lookups before it have run, none after it do, and R.id.Gr is the one
    // named.
    missingId: {
      id = R.id.f0;
      AppBarLayout appBar = ViewFinder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // R.id.F0 is also the ID that ActivityMainStarLightGatheringBinding stores as
      // backgroundImage; here it is bannerImage and must be an ImageView.
      id = R.id.F0;
      ImageView bannerImage = ViewFinder.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.z5;
      FrameLayout headerFrame = ViewFinder.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = R.id.K6;
      TextView headerText = ViewFinder.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.Gr;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.Yr;
      ImageView headerImage = ViewFinder.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.eu;
      SDTextView sdTitle = ViewFinder.findChildViewById(rootView, id);
      if (sdTitle == null) {
        break missingId;
      }

      id = R.id.su;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Vx;
      FrameLayout containerFrame = ViewFinder.findChildViewById(rootView, id);
      if (containerFrame == null) {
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

      id = R.id.zD;
      StatusBarSpace topStatusSpace = ViewFinder.findChildViewById(rootView, id);
      if (topStatusSpace == null) {
        break missingId;
      }

      id = R.id.KD;
      ImageView leftImage = ViewFinder.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.BE;
      ImageView rightImage = ViewFinder.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.mF;
      StatusBarSpace bottomStatusSpace = ViewFinder.findChildViewById(rootView, id);
      if (bottomStatusSpace == null) {
        break missingId;
      }

      id = R.id.XF;
      StarLightRankShareView rankShareView = ViewFinder.findChildViewById(rootView, id);
      if (rankShareView == null) {
        break missingId;
      }

      id = R.id.FG;
      ConstraintLayout bottomLayout = ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.HH;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.XI;
      ConstraintLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.aJ;
      TextView footerText = ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all twenty-one views were found. The arguments must match the
      // constructor's order exactly, since many share a type, for instance four ImageViews, three
      // TextViews and two StatusBarSpaces, and a swap would still compile.
      return new ActivityMainStarLightHonorBinding((FrameLayout) rootView, appBar, bannerImage,
          headerFrame, headerText, collapsingToolbar, headerImage, statusView, sdTitle, subtitleText,
          containerFrame, recyclerList, refreshLayout, topStatusSpace, leftImage, rightImage,
          bottomStatusSpace, rankShareView, bottomLayout, toolbar, footerLayout, footerText);
    }
    // Builds the message from the failed ID's resource name; an ID with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
