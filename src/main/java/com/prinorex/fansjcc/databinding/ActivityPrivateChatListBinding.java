/*
 * Gives typed access to the views of one layout: a LinearLayout root holding a status view, a
 * refresh layout, a list and a title bar. Both inflate overloads build the view tree and then hand
 * it to bind. bind looks up each child by id, stops at the first one it cannot find, and throws
 * with that id's resource name; otherwise it passes every view to the private constructor, which
 * stores them once in final fields.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrivateChatListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPrivateChatListBinding(@NonNull LinearLayout root,
      @NonNull MultiStatusView statusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBar) {
    this.root = root;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPrivateChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; attaching is done afterwards by hand, and that requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.U0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.find(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.AC;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPrivateChatListBinding((LinearLayout) rootView, statusView, refreshLayout,
          recyclerView, titleBar);
    }
    // For example, if the list is absent, the checks stop with id set to R.id.AC, so the message
    // names that resource even if the title bar is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
