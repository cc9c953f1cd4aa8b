/*
 * Holds direct references to the views of layout R.layout.v5 so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds a MultiStatusView, a RecyclerView and a SmartRefreshLayout by id and wraps them, together
 * with the SDLinearLayout root, in one binding. The private constructor sets the final fields
 * once, so a binding always points at the tree it was bound to.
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
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFireWorkTeamDataBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFireWorkTeamDataBinding(@NonNull SDLinearLayout rootView,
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
  public static FragmentFireWorkTeamDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFireWorkTeamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is told not to attach.
    // Attaching happens by hand below and only when asked, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFireWorkTeamDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first view that was
    // not found. For example, if Jt and Rz resolve but YA does not, the exception below names YA.
    missingId: {
      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.Rz;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to SDLinearLayout, so binding a root of another class fails with
      // ClassCastException instead of the missing-view exception.
      return new FragmentFireWorkTeamDataBinding((SDLinearLayout) rootView, statusView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
