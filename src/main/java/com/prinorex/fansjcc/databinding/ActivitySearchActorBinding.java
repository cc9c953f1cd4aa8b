/*
 * Binds a search screen layout whose LinearLayout root holds two label, container and tag-flow
 * groups, two status views, a refreshable list, a third label, a search field and a title bar.
 * inflate creates the tree and calls bind. bind looks up thirteen children one after another and
 * stops at the first one missing, throwing an exception that names its resource. When all of them
 * are present, it passes them to the private constructor, which stores them in final public
 * fields.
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
 * The binding holds fourteen views, root included; the constructor is private, so instances come
 * only from bind, either directly or through inflate.
 */
public final class ActivitySearchActorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The First group is textFirst, layoutFirst and tagFlowFirst, bound from Od, Sd and Td; the
   * Second group uses qe, re and ue.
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

  /**
   * The two MultiStatusView fields differ only by id: statusFirst comes from R.id.Jt and
   * statusSecond from R.id.sv.
   */
  @NonNull
  public final MultiStatusView statusFirst;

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
   * Several parameters share a type (three TextViews, two LinearLayouts, two SDTagFlowLayouts, two
   * MultiStatusViews), so a reordered call compiles but stores views in the wrong fields; the
   * argument order at the end of bind must match this list.
   */
  private ActivitySearchActorBinding(@NonNull LinearLayout root, @NonNull TextView textFirst,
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
  public static ActivitySearchActorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; when attachToParent is
    // true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchActorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order, from Od to XI; only the first failure is reported, so a
      // missing Od hides any later gaps.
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

      // Swapping Jt and sv here would swap which status view each field controls, with no error
      // raised.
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

      // The list and its refresh wrapper are checked one after the other, by PA and then YA.
      id = R.id.PA;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // thirteen lookups have succeeded.
      return new ActivitySearchActorBinding((LinearLayout) rootView, textFirst, layoutFirst,
          tagFlowFirst, textSecond, layoutSecond, tagFlowSecond, statusFirst, statusSecond,
          recyclerView, refreshLayout, textThird, searchView, titleBar);
    }
    // For example, with the search field and the title bar both missing, the check on OD fails
    // first, so id is R.id.OD and the message names that resource alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
