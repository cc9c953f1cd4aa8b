/*
 * Wraps the view tree of R.layout.e5, whose root is itself a SmartRefreshLayout, in a typed
 * holder. inflate creates the tree and passes its root to bind. bind requires a MultiStatusView
 * and a RecyclerView under the root and throws a NullPointerException naming the first id that is
 * absent. The root fills two fields, rootView and refreshLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentActorPersonalSignWallListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind sets it from the root instead of looking
   * up a child id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentActorPersonalSignWallListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorPersonalSignWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorPersonalSignWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching the view, so it is added at most
    // once, below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.e5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorPersonalSignWallListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only two ids are looked up; a layout missing R.id.Jt fails before R.id.PA is tried, and id
    // then still holds Jt for the message.
    missingId: {
      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not searched by id: the root itself is the refresh container, so this cast and the one in
      // the return succeed or fail together.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentActorPersonalSignWallListBinding((SmartRefreshLayout) rootView, statusView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
