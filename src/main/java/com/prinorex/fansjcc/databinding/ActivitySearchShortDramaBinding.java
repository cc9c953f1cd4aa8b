/*
 * Binds the short drama search layout to typed fields: a title bar, a search input, history and
 * hot sections (title, container, tag flow and status view), a result list inside a refresh
 * layout, and an empty hint. inflate creates the tree from layout d1 and then calls bind. bind
 * looks up thirteen views in a fixed order and either builds the binding from all of them or
 * throws for the first one it cannot find. Unlike the flash card binding, each field here holds a
 * distinct argument.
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

public final class ActivitySearchShortDramaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final SDTagFlowLayout historyTags;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final SDTagFlowLayout hotTags;

  @NonNull
  public final MultiStatusView historyStatus;

  @NonNull
  public final MultiStatusView hotStatus;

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
   * Stores each argument in its own field, one to one. Nothing is looked up or checked here,
   * because bind has already confirmed that every view exists.
   */
  private ActivitySearchShortDramaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyTitle, @NonNull LinearLayout historyLayout,
      @NonNull SDTagFlowLayout historyTags, @NonNull TextView hotTitle,
      @NonNull LinearLayout hotLayout, @NonNull SDTagFlowLayout hotTags,
      @NonNull MultiStatusView historyStatus, @NonNull MultiStatusView hotStatus,
      @NonNull RecyclerView resultList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyHint, @NonNull SDSearch searchInput, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.historyLayout = historyLayout;
    this.historyTags = historyTags;
    this.hotTitle = hotTitle;
    this.hotLayout = hotLayout;
    this.hotTags = hotTags;
    this.historyStatus = historyStatus;
    this.hotStatus = hotStatus;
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
  public static ActivitySearchShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchShortDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, then added by hand only when asked. This keeps
    // the parent's layout parameters available while leaving the choice to the caller; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchShortDramaBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the layout lacks the view with id KD, the first ten lookups succeed and id
    // is KD when the break fires. The exception then reports KD's resource name, and OD and XI are
    // never searched.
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

      // The root is cast to LinearLayout, so a layout whose top element has a different type
      // throws ClassCastException here.
      return new ActivitySearchShortDramaBinding((LinearLayout) rootView, historyTitle,
          historyLayout, historyTags, hotTitle, hotLayout, hotTags, historyStatus, hotStatus,
          resultList, refreshLayout, emptyHint, searchInput, titleBar);
    }
    // This line is reached only after a break, when id holds the id of the missing view. Its
    // resource name makes the NullPointerException message identify that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
