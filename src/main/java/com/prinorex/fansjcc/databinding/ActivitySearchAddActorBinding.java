/*
 * Binds a search layout for adding entries: a LinearLayout root with two label, container and
 * tag-flow groups, two status views, a refreshable list, a third label, a search field and a title
 * bar. The thirteen lookups and their ids match those of ActivitySearchActorBinding, but inflate
 * loads R.layout.a1 instead. bind checks each child in turn and throws on the first one absent,
 * naming its resource. Otherwise it gives all of them to the private constructor, whose final
 * fields keep them.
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

/**
 * Fourteen final view fields, root included, are filled once; no setter exists, so a new tree
 * needs a new bind call.
 */
public final class ActivitySearchAddActorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * textFirst, layoutFirst and tagFlowFirst come from Od, Sd and Td; the matching Second fields
   * come from qe, re and ue.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final SDTagFlowLayout tagFlowFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final SDTagFlowLayout tagFlowSecond;

  @NonNull
  public final MultiStatusView statusFirst;

  /**
   * statusSecond is bound from R.id.sv, while statusFirst uses R.id.Jt; both have the same type,
   * so only these ids tell them apart.
   */
  @NonNull
  public final MultiStatusView statusSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final SDSearch searchView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Because many parameters share types, the argument order used at the end of bind has to follow
   * this parameter list exactly, or the fields silently hold the wrong views.
   */
  private ActivitySearchAddActorBinding(@NonNull LinearLayout root, @NonNull TextView textFirst,
      @NonNull LinearLayout layoutFirst, @NonNull SDTagFlowLayout tagFlowFirst,
      @NonNull TextView textSecond, @NonNull LinearLayout layoutSecond,
      @NonNull SDTagFlowLayout tagFlowSecond, @NonNull MultiStatusView statusFirst,
      @NonNull MultiStatusView statusSecond, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textThird,
      @NonNull SDSearch searchView, @NonNull TitleBarView titleBar) {
    this.root = root;
    this.textFirst = textFirst;
    this.layoutFirst = layoutFirst;
    this.tagFlowFirst = tagFlowFirst;
    this.textSecond = textSecond;
    this.layoutSecond = layoutSecond;
    this.tagFlowSecond = tagFlowSecond;
    this.statusFirst = statusFirst;
    this.statusSecond = statusSecond;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textThird = textThird;
    this.searchView = searchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchAddActorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout root; attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddActorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check overwrites id before the lookup, so at a break id always holds the id that just
      // failed.
      id = R.id.Od;
      TextView textFirst = ViewFinder.find(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.Sd;
      LinearLayout layoutFirst = ViewFinder.find(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.Td;
      SDTagFlowLayout tagFlowFirst = ViewFinder.find(rootView, id);
      if (tagFlowFirst == null) {
        break missingId;
      }

      id = R.id.qe;
      TextView textSecond = ViewFinder.find(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout layoutSecond = ViewFinder.find(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.ue;
      SDTagFlowLayout tagFlowSecond = ViewFinder.find(rootView, id);
      if (tagFlowSecond == null) {
        break missingId;
      }

      // Exchanging Jt and sv would exchange the two status views without any error.
      id = R.id.Jt;
      MultiStatusView statusFirst = ViewFinder.find(rootView, id);
      if (statusFirst == null) {
        break missingId;
      }

      id = R.id.sv;
      MultiStatusView statusSecond = ViewFinder.find(rootView, id);
      if (statusSecond == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh wrapper is checked right after the list it holds, by R.id.YA following
      // R.id.PA.
      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.KD;
      TextView textThird = ViewFinder.find(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.OD;
      SDSearch searchView = ViewFinder.find(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException once every
      // lookup has passed.
      return new ActivitySearchAddActorBinding((LinearLayout) rootView, textFirst, layoutFirst,
          tagFlowFirst, textSecond, layoutSecond, tagFlowSecond, statusFirst, statusSecond,
          recyclerView, refreshLayout, textThird, searchView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the third label is missing, the checks pass up to R.id.KD and the
    // message names KD.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
