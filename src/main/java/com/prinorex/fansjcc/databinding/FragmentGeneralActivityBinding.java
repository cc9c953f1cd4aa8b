/*
 * Gives typed access to the children of layout R.layout.y5. These are a RecyclerView, a
 * SmartRefreshLayout, a MultiStatusView and a TitleBarView under a ConstraintLayout root. inflate
 * creates the tree and passes the root to bind. bind looks up the four children in a fixed order
 * and stops at the first one that is missing. The private constructor stores the references in
 * final fields, so a binding always refers to the tree it was built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGeneralActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TitleBarView titleBarView;

  private FragmentGeneralActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MultiStatusView statusView, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here. When attachToParent is true, the view is
    // added below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.y5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order UA, YA, XG, XI, and the first null skips the rest. For example,
    // with XG absent the code never searches for XI, and the message names XG.
    missingId: {
      id = R.id.UA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The status view is searched only after the recycler and refresh views were found, so in
      // layouts missing several views it is never the one reported unless the earlier two are
      // present.
      id = R.id.XG;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = (TitleBarView) ViewFinder.findChildView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of any other class throws
      // ClassCastException here, after all four children were found.
      return new FragmentGeneralActivityBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, statusView, titleBarView);
    }
    // id still holds the lookup that broke out of the block. getResourceName gives the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
