/*
 * Binds the fragment_fans_group_dkp layout: a FrameLayout root with a SmartRefreshLayout and a
 * RecyclerView, found by id through ViewFinder.findChildView. inflate builds the tree, optionally
 * attaches it to a parent, and calls bind. bind fetches the refresh layout first, then the list.
 * The first missing view ends binding with a NullPointerException that names its resource.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout fragment_fans_group_dkp, the fan-group DKP rank tab (FansGroupDkpFragment): a refreshable list.
 */
public final class FragmentFansGroupDkpBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it as a FrameLayout, which bind's cast requires the layout to
   * be.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFansGroupDkpBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansGroupDkpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansGroupDkpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching happens manually
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_fans_group_dkp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansGroupDkpBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out, leaving id set to the id that failed.
    missingId: {
      id = R.id.fans_group_dkp_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reassigning id before this lookup ensures that a missing list reports its own id rather
      // than the refresh layout's.
      id = R.id.fans_group_dkp_recycler_view;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new FragmentFansGroupDkpBinding((FrameLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
