/*
 * Binds the flash card search layout to typed fields: a title bar, a search input, history and hot
 * sections each with a title, container, tag flow and status view, and a refreshable result list
 * with an empty hint. inflate builds the tree from layout c1 and hands it to bind, which looks up
 * thirteen views in a fixed order. bind throws at the first missing view; if all are found it
 * passes them to the private constructor. Several public fields are second names for the same view
 * objects, so a change made through one name shows through the other.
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

public final class ActivitySearchFlashCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView historyTitle;

  /**
   * Refers to the same TextView object as historyTitle; the constructor has no separate parameter
   * for it.
   */
  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * Refers to the same LinearLayout as historyLayout.
   */
  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final SDTagFlowLayout historyTags;

  /**
   * Refers to the same SDTagFlowLayout as historyTags.
   */
  @NonNull
  public final SDTagFlowLayout searchHistoryTags;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final LinearLayout hotLayout;

  /**
   * Refers to the same LinearLayout as hotLayout.
   */
  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final SDTagFlowLayout hotTags;

  /**
   * Refers to the same SDTagFlowLayout as hotTags.
   */
  @NonNull
  public final SDTagFlowLayout hotSearchTags;

  @NonNull
  public final MultiStatusView historyStatus;

  @NonNull
  public final MultiStatusView hotStatus;

  /**
   * Refers to the same MultiStatusView as hotStatus, so setting a status through either field
   * changes that one view.
   */
  @NonNull
  public final MultiStatusView loginStatus;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final SDSearch searchInput;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Takes fourteen views, root included, and fills twenty public fields from them. Six of those
   * fields repeat an earlier argument instead of receiving their own view.
   */
  private ActivitySearchFlashCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyTitle, @NonNull LinearLayout historyLayout,
      @NonNull SDTagFlowLayout historyTags, @NonNull TextView hotTitle,
      @NonNull LinearLayout hotLayout, @NonNull SDTagFlowLayout hotTags,
      @NonNull MultiStatusView historyStatus, @NonNull MultiStatusView hotStatus,
      @NonNull RecyclerView resultList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyHint, @NonNull SDSearch searchInput, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.search = historyTitle;
    this.historyLayout = historyLayout;
    this.searchHistoryLayout = historyLayout;
    this.historyTags = historyTags;
    this.searchHistoryTags = historyTags;
    this.hotTitle = hotTitle;
    this.hotLayout = hotLayout;
    this.hotSearchLayout = hotLayout;
    this.hotTags = hotTags;
    this.hotSearchTags = hotTags;
    this.historyStatus = historyStatus;
    this.hotStatus = hotStatus;
    this.loginStatus = hotStatus;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.emptyHint = emptyHint;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent can still supply layout parameters. It is
    // added to the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFlashCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. The first missing view breaks
    // out of the block with id still set to its id, so no later views are searched and the message
    // names only that first one.
    missingId: {
      id = R.id.Od;
      TextView historyTitle = ViewFinder.find(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.Sd;
      LinearLayout historyLayout = ViewFinder.find(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.Td;
      SDTagFlowLayout historyTags = ViewFinder.find(rootView, id);
      if (historyTags == null) {
        break missingId;
      }

      id = R.id.qe;
      TextView hotTitle = ViewFinder.find(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout hotLayout = ViewFinder.find(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.ue;
      SDTagFlowLayout hotTags = ViewFinder.find(rootView, id);
      if (hotTags == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView historyStatus = ViewFinder.find(rootView, id);
      if (historyStatus == null) {
        break missingId;
      }

      id = R.id.sv;
      MultiStatusView hotStatus = ViewFinder.find(rootView, id);
      if (hotStatus == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView resultList = ViewFinder.find(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.KD;
      TextView emptyHint = ViewFinder.find(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.OD;
      SDSearch searchInput = ViewFinder.find(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySearchFlashCardBinding((LinearLayout) rootView, historyTitle, historyLayout,
          historyTags, hotTitle, hotLayout, hotTags, historyStatus, hotStatus, resultList,
          refreshLayout, emptyHint, searchInput, titleBar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
