/*
 * Binds a LinearLayout-rooted list layout to typed fields: a MultiStatusView, a SmartRefreshLayout
 * and a RecyclerView. Both inflate overloads end in bind, which looks the three children up in
 * order and throws with the name of the first missing one, so a returned instance always has all
 * three set.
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

import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewHeartNoteEditBottomEmjioTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHeartNoteEditBottomEmjioTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStatusView statusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomEmjioTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomEmjioTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so bind always receives the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.pf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomEmjioTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a failed lookup, control leaves this block with id naming the view just requested. For
    // example, if the status view is found but the refresh layout is not, the message names
    // R.id.YA and the RecyclerView is never looked up.
    missingId: {
      id = R.id.Et;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.oC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a hierarchy with another root type fails with
      // ClassCastException even when all three children are present.
      return new ViewHeartNoteEditBottomEmjioTabItemBinding((LinearLayout) rootView, statusView,
          refreshLayout, recyclerView);
    }
    // A missing view is reported as NullPointerException, although nothing has been dereferenced
    // at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
