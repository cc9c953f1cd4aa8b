/*
 * Binds one inflated screen layout to typed references for its 31 required child views plus the
 * root LinearLayout, so callers reach each widget through a final field instead of repeated ID
 * lookups. Control runs from inflate to bind to the private constructor: inflate builds the view
 * tree from a layout resource and may add it to a parent, then hands the root to bind. bind
 * resolves every child by ID through ViewFinder, stops at the first lookup that yields null and
 * throws with that ID's resource name, and otherwise passes all the views to the constructor.
 * After construction the object only holds these fixed references.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, so every field is set from a successful lookup and none is
 * null afterwards.
 */
public final class ActivityShortDramaReRankBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns this exact view, and bind casts it to LinearLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * One of two MultiStatusView fields; it is resolved from its own ID, separate from
   * emptyStatusView, so the two can hold different states at once.
   */
  @NonNull
  public final MultiStatusView contentStatusView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SDTextView likeText;

  @NonNull
  public final MultiStatusView emptyStatusView;

  @NonNull
  public final SDTextView playText;

  @NonNull
  public final SDTextView rankOneText;

  @NonNull
  public final SDTextView rankThreeText;

  @NonNull
  public final TextView rankNumberText;

  @NonNull
  public final SDTextView tabOneText;

  @NonNull
  public final SDTextView rankTwoText;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final SDTextView shareText;

  @NonNull
  public final SDTextView followText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SDTextView tabThreeText;

  @NonNull
  public final SDTextView tabTwoText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Parameter order here differs from the lookup order in bind; adding or removing a view means
   * editing the field, this list, the assignments and the call in bind together, matching types
   * and positions by hand.
   */
  private ActivityShortDramaReRankBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView countText, @NonNull ImageView coverImage,
      @NonNull FrameLayout contentFrame, @NonNull MultiStatusView contentStatusView,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
      @NonNull TextView extraText, @NonNull TextView hintText, @NonNull ImageView iconImage,
      @NonNull SDTextView likeText, @NonNull MultiStatusView emptyStatusView,
      @NonNull SDTextView playText, @NonNull SDTextView rankOneText,
      @NonNull SDTextView rankThreeText, @NonNull TextView rankNumberText,
      @NonNull SDTextView tabOneText, @NonNull SDTextView rankTwoText,
      @NonNull RecyclerView rankList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView scoreText, @NonNull SDTextView shareText, @NonNull SDTextView followText,
      @NonNull TextView subtitleText, @NonNull SDTextView tabThreeText,
      @NonNull SDTextView tabTwoText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.coverImage = coverImage;
    this.contentFrame = contentFrame;
    this.contentStatusView = contentStatusView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.extraText = extraText;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.likeText = likeText;
    this.emptyStatusView = emptyStatusView;
    this.playText = playText;
    this.rankOneText = rankOneText;
    this.rankThreeText = rankThreeText;
    this.rankNumberText = rankNumberText;
    this.tabOneText = tabOneText;
    this.rankTwoText = rankTwoText;
    this.rankList = rankList;
    this.refreshLayout = refreshLayout;
    this.scoreText = scoreText;
    this.shareText = shareText;
    this.followText = followText;
    this.subtitleText = subtitleText;
    this.tabThreeText = tabThreeText;
    this.tabTwoText = tabTwoText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the caller to place the
   * returned root, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityShortDramaReRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here by hand rather than by the inflater, so bind always receives the
   * layout's own root view whichever way attachToParent is set.
   */
  @NonNull
  public static ActivityShortDramaReRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets LayoutInflater build layout params from the parent, yet
    // returns the inflated root instead of the parent itself.
    View root = inflater.inflate(R.layout.h1, parent, false);
    // When true, addView places the root as the parent's last child, and the parent must be
    // non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout; the ID order below decides which view gets
   * reported when several are missing, e.g. with both rankList and titleBar absent, the PA lookup
   * comes first and the error names that ID.
   */
  @NonNull
  public static ActivityShortDramaReRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block and falls through to the throw below; only the path where
    // every lookup succeeds reaches the return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed and the message below names the right view.
      id = R.id.i0;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.yf;
      ImageView coverImage = ViewFinder.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.Ah;
      ImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.di;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ij;
      ImageView badgeImage = ViewFinder.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.Ao;
      FrameLayout contentFrame = ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.xq;
      LinearLayout footerLayout = ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView contentStatusView = ViewFinder.findChildViewById(rootView, id);
      if (contentStatusView == null) {
        break missingId;
      }

      id = R.id.sv;
      MultiStatusView emptyStatusView = ViewFinder.findChildViewById(rootView, id);
      if (emptyStatusView == null) {
        break missingId;
      }

      // The list and refresh container are looked up like every other child; bind only checks that
      // they exist and sets up no adapter or listener.
      id = R.id.PA;
      RecyclerView rankList = ViewFinder.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yN;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.SO;
      SDTextView tabOneText = ViewFinder.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = R.id.BQ;
      SDTextView tabTwoText = ViewFinder.findChildViewById(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView tabThreeText = ViewFinder.findChildViewById(rootView, id);
      if (tabThreeText == null) {
        break missingId;
      }

      id = R.id.ZR;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.aS;
      TextView hintText = ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.BS;
      SDTextView rankOneText = ViewFinder.findChildViewById(rootView, id);
      if (rankOneText == null) {
        break missingId;
      }

      id = R.id.PS;
      SDTextView rankTwoText = ViewFinder.findChildViewById(rootView, id);
      if (rankTwoText == null) {
        break missingId;
      }

      id = R.id.QS;
      SDTextView rankThreeText = ViewFinder.findChildViewById(rootView, id);
      if (rankThreeText == null) {
        break missingId;
      }

      id = R.id.SS;
      TextView countText = ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.VS;
      SDTextView playText = ViewFinder.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.PT;
      SDTextView likeText = ViewFinder.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.UT;
      SDTextView shareText = ViewFinder.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.VT;
      SDTextView followText = ViewFinder.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.kV;
      TextView timeText = ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.nV;
      TextView scoreText = ViewFinder.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.QV;
      TextView rankNumberText = ViewFinder.findChildViewById(rootView, id);
      if (rankNumberText == null) {
        break missingId;
      }

      id = R.id.RV;
      TextView extraText = ViewFinder.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The cast is only reached after all 31 lookups succeed, so a missing child is reported
      // before any wrong root type.
      return new ActivityShortDramaReRankBinding((LinearLayout) rootView, appBarLayout, avatarImage,
          badgeImage, countText, coverImage, contentFrame, contentStatusView, footerLayout,
          headerLayout, extraText, hintText, iconImage, likeText, emptyStatusView, playText,
          rankOneText, rankThreeText, rankNumberText, tabOneText, rankTwoText, rankList, refreshLayout,
          scoreText, shareText, followText, subtitleText, tabThreeText, tabTwoText, timeText, titleText,
          titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which makes the
    // message readable; it throws Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a NullPointerException keeps bind from ever returning a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
