/*
 * Binds the SDLinearLayout root of R.layout.E6 to a MultiStatusView, a RecyclerView and a
 * SmartRefreshLayout found under R.id.Jt, Rz and YA. Its members and lookup order match the
 * personal data binding line for line, and only the inflated layout differs. bind therefore
 * accepts a tree from either layout, as long as it has those three ids and the right root type.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserFanContributionTeamDataBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private FragmentUserFanContributionTeamDataBinding(@NonNull SDLinearLayout rootView,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFanContributionTeamDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFanContributionTeamDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; adding happens below only for
    // attachToParent true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.E6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFanContributionTeamDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is Jt, Rz, YA: a tree missing the status view is reported as Jt, whatever else
      // is absent.
      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.Rz;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not an SDLinearLayout.
      return new FragmentUserFanContributionTeamDataBinding((SDLinearLayout) rootView, statusView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
