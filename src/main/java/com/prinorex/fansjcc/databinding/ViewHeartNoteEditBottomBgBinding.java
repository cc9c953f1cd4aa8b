/*
 * Binds the background panel, whose ConstraintLayout root holds a close image, an
 * SDConstraintLayout content area, a MultiStatusView, a SmartRefreshLayout and a RecyclerView.
 * bind looks the five up in that order. The first null result ends the lookups and raises a
 * NullPointerException naming that view. Otherwise all five go into the private constructor along
 * with the cast root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the background panel: close button, content area, status view, refresh layout and the material grid.
 */
public final class ViewHeartNoteEditBottomBgBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, the type required by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound as a bare RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewHeartNoteEditBottomBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView, @NonNull SDConstraintLayout contentLayout, @NonNull MultiStatusView statusView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the inflater take layout params from parent while adding stays manual; a
    // true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_heart_note_edit_bottom_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomBgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the failing ID, so the error names the
    // first missing view in this order.
    missingId: {
      id = R.id.bottom_bg_close_view;
      ImageView closeView = ViewFinder.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.bottom_bg_content_layout;
      SDConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bg_status_view;
      MultiStatusView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.bottom_bg_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bg_recycler_view;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any type but ConstraintLayout ends in a ClassCastException here.
      return new ViewHeartNoteEditBottomBgBinding((ConstraintLayout) rootView, closeView, contentLayout, statusView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
