/*
 * Gives typed access to the views of one inflated layout resource through fourteen final fields,
 * with no two fields sharing a view. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up thirteen required child views by ID in a fixed order, then either builds the
 * binding or throws with the resource name of the first ID that is not found. getRoot hands back
 * the root that bind cast to LinearLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTagFlowLayout;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.input.SDSearch;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFansTeamNewSearchBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; it is filled by casting the view passed
   * to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A second MultiStatusView, found under a different ID from statusView, so the two can be driven
   * on their own.
   */
  @NonNull
  public final MultiStatusView secondStatusView;

  @NonNull
  public final SDSearch searchView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SDTagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tagTitleText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTagFlowLayout tvSort;

  /**
   * Only bind calls this constructor, once all thirteen lookups have returned non-null views; each
   * argument goes into exactly one field.
   */
  private ActivityFansTeamNewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull TextView headerTV, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutSort, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MultiStatusView secondStatusView,
      @NonNull SDSearch searchView, @NonNull MultiStatusView statusView,
      @NonNull SDTagFlowLayout tagFlowLayout, @NonNull TextView tagTitleText,
      @NonNull TitleBarView titleBar, @NonNull SDTagFlowLayout tvSort) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.headerTV = headerTV;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondStatusView = secondStatusView;
    this.searchView = searchView;
    this.statusView = statusView;
    this.tagFlowLayout = tagFlowLayout;
    this.tagTitleText = tagTitleText;
    this.titleBar = titleBar;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansTeamNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansTeamNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so parent only supplies layout params;
    // attaching, when requested, happens through addView below, and bind always gets the layout
    // root itself.
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansTeamNewSearchBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it still names the view that was
    // missing, and the message reports only the first missing one.
    int id;
    // Each null from ViewFinder.findView breaks out of this labeled block straight to the throw;
    // the block label and the later local variable share a name without clashing.
    missingId: {
      id = R.id.Od;
      TextView headerTV = ViewFinder.findView(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.Sd;
      LinearLayout layoutFilter = ViewFinder.findView(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.Td;
      SDTagFlowLayout tagFlowLayout = ViewFinder.findView(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.qe;
      TextView tagTitleText = ViewFinder.findView(rootView, id);
      if (tagTitleText == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout layoutSort = ViewFinder.findView(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.ue;
      SDTagFlowLayout tvSort = ViewFinder.findView(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sv;
      MultiStatusView secondStatusView = ViewFinder.findView(rootView, id);
      if (secondStatusView == null) {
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

      id = R.id.KD;
      TextView emptyText = ViewFinder.findView(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.OD;
      SDSearch searchView = ViewFinder.findView(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast throws ClassCastException when the given
      // root is not a LinearLayout.
      return new ActivityFansTeamNewSearchBinding((LinearLayout) rootView, emptyText, headerTV,
          layoutFilter, layoutSort, recyclerView, refreshLayout, secondStatusView, searchView,
          statusView, tagFlowLayout, tagTitleText, titleBar, tvSort);
    }
    // Reached only through a break. The failing int ID is turned back into its resource name, so a
    // root with every view except the one for R.id.KD gets past ten lookups and reports the
    // eleventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
