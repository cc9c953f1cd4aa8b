/*
 * Collects six views of one inflated layout, rooted in a LinearLayout, into typed final fields.
 * inflate builds the tree and passes its root to bind, which checks each id in turn and throws at
 * the first lookup that returns null. The fields hold two RecyclerViews, two MultiStatusViews, a
 * styled text view and a SmartRefreshLayout, all of them required.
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

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyFanClubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final MultiStatusView firstStatusView;

  @NonNull
  public final SDTextView styledText;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final MultiStatusView secondStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Two RecyclerView and two MultiStatusView parameters sit side by side, so swapping them
   * compiles; bind passes them in the declared order.
   */
  private FragmentMyFanClubBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView firstRecyclerView,
      @NonNull MultiStatusView firstStatusView, @NonNull SDTextView styledText, @NonNull RecyclerView secondRecyclerView,
      @NonNull MultiStatusView secondStatusView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.firstStatusView = firstStatusView;
    this.styledText = styledText;
    this.secondRecyclerView = secondRecyclerView;
    this.secondStatusView = secondStatusView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFanClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFanClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the explicit addView below, so bind always receives the inflated root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.W5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFanClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run H5, I5, Jg, uA, vA, YA; if only uA and YA are missing, id is R.id.uA at the
      // break and YA goes unreported.
      id = R.id.H5;
      RecyclerView firstRecyclerView = ViewFinder.find(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.I5;
      MultiStatusView firstStatusView = ViewFinder.find(rootView, id);
      if (firstStatusView == null) {
        break missingId;
      }

      id = R.id.Jg;
      SDTextView styledText = ViewFinder.find(rootView, id);
      if (styledText == null) {
        break missingId;
      }

      id = R.id.uA;
      RecyclerView secondRecyclerView = ViewFinder.find(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.vA;
      MultiStatusView secondStatusView = ViewFinder.find(rootView, id);
      if (secondStatusView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentMyFanClubBinding((LinearLayout) rootView, firstRecyclerView, firstStatusView,
          styledText, secondRecyclerView, secondStatusView, refreshLayout);
    }
    // getResourceName converts the numeric id held at the break into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
