/*
 * Gives typed access to the views of one inflated layout resource through final fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up fifteen required
 * child views by ID in a fixed order, then either builds the binding or throws naming the first ID
 * it could not find. Five pairs of fields point at the same view object, so the same widget can be
 * reached under two names.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFansRankBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind gets it by casting the view it was
   * given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView countText;

  /**
   * Same object as countText, because the constructor stores that one argument into both fields,
   * so a change made through either name shows on both.
   */
  @NonNull
  public final SDTextView tvDays;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SDTextView headerText;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rankIconFour;

  @NonNull
  public final ImageView rankIconOne;

  /**
   * Same ImageView as rankIconOne, filled from the same constructor argument.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView rankIconThree;

  @NonNull
  public final ImageView rankIconTwo;

  /**
   * Same ImageView as rankIconTwo, filled from the same constructor argument.
   */
  @NonNull
  public final ImageView ivHeaderBottom;

  @NonNull
  public final SDTextView rankRuleContainer;

  /**
   * Same view as rankRuleContainer, filled from the same constructor argument.
   */
  @NonNull
  public final SDTextView ruleText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final SDTextView shareRankTextView;

  /**
   * Same view as shareRankTextView, filled from the same constructor argument.
   */
  @NonNull
  public final SDTextView shareText;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it takes sixteen views and
   * fills twenty-one fields, five of them with a second reference to a view already stored.
   */
  private ActivityFansRankBinding(@NonNull LinearLayout rootView, @NonNull SDTextView countText,
      @NonNull TextView dateText, @NonNull SDTextView headerText, @NonNull SDTextView nameText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView rankIconFour, @NonNull ImageView rankIconOne,
      @NonNull ImageView rankIconThree, @NonNull ImageView rankIconTwo,
      @NonNull SDTextView rankRuleContainer, @NonNull TextView rankText,
      @NonNull SDTextView shareRankTextView, @NonNull MultiStatusView statusView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.countText = countText;
    this.tvDays = countText;
    this.dateText = dateText;
    this.headerText = headerText;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rankIconFour = rankIconFour;
    this.rankIconOne = rankIconOne;
    this.ivHeader = rankIconOne;
    this.rankIconThree = rankIconThree;
    this.rankIconTwo = rankIconTwo;
    this.ivHeaderBottom = rankIconTwo;
    this.rankRuleContainer = rankRuleContainer;
    this.ruleText = rankRuleContainer;
    this.rankText = rankText;
    this.shareRankTextView = shareRankTextView;
    this.shareText = shareRankTextView;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent is used only to build the
    // root's layout params. Attaching, when asked, is done by addView below, so bind receives the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.Q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansRankBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; a failed lookup breaks out with id still set, so the
    // error names the first missing view. The lookup order here differs from the constructor's
    // argument order.
    int id;
    // Each null result from ViewFinder.findView jumps past the return to the throw below; the
    // label and the later local String share a name but live in separate namespaces.
    missingId: {
      id = R.id.Qa;
      SDTextView countText = ViewFinder.findView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.bh;
      ImageView rankIconOne = ViewFinder.findView(rootView, id);
      if (rankIconOne == null) {
        break missingId;
      }

      id = R.id.dh;
      ImageView rankIconTwo = ViewFinder.findView(rootView, id);
      if (rankIconTwo == null) {
        break missingId;
      }

      id = R.id.pi;
      ImageView rankIconThree = ViewFinder.findView(rootView, id);
      if (rankIconThree == null) {
        break missingId;
      }

      id = R.id.ij;
      ImageView rankIconFour = ViewFinder.findView(rootView, id);
      if (rankIconFour == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.oN;
      SDTextView headerText = ViewFinder.findView(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.zP;
      SDTextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.RP;
      TextView dateText = ViewFinder.findView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.SP;
      TextView rankText = ViewFinder.findView(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView shareRankTextView = ViewFinder.findView(rootView, id);
      if (shareRankTextView == null) {
        break missingId;
      }

      id = R.id.wS;
      SDTextView rankRuleContainer = ViewFinder.findView(rootView, id);
      if (rankRuleContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityFansRankBinding((LinearLayout) rootView, countText, dateText, headerText,
          nameText, recyclerView, refreshLayout, rankIconFour, rankIconOne, rankIconThree,
          rankIconTwo, rankRuleContainer, rankText, shareRankTextView, statusView, titleBar);
    }
    // Reached only through a break. getResourceName turns the int ID back into its resource name
    // for the message, so a root without the view for R.id.bh passes the first lookup, stops at
    // the second, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
