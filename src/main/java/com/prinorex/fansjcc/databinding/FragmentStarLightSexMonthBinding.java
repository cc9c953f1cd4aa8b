/*
 * Binds a list screen made of a ConstraintLayout root holding a status view, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and delegates to bind. bind resolves the three
 * children in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStarLightSexMonthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only assigns fields; bind has checked each argument for null before calling.
   */
  private FragmentStarLightSexMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarLightSexMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarLightSexMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.w6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarLightSexMonthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing child. For example,
    // with R.id.PA absent, the status view lookup passes, the RecyclerView check breaks, and the
    // error names PA's resource.
    missingId: {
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

      // Reached only after all three lookups succeed; ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentStarLightSexMonthBinding((ConstraintLayout) rootView, statusView,
          recyclerView, refreshLayout);
    }
    // The message carries the resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
