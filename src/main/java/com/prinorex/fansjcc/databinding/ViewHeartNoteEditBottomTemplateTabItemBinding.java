/*
 * Turns an inflated tab-page root into a holder of its status view, refresh layout and item list,
 * all non-null. inflate creates the root from view_heart_note_edit_bottom_template_tab_item and
 * passes it to bind, which checks the three children in that order and throws with the id of the
 * first one missing.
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
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for one material tab page of the scrapbook editor (template, emoji and paint tabs): status view, refresh layout and the item grid.
 */
public final class ViewHeartNoteEditBottomTemplateTabItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so this binding can only wrap roots of that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHeartNoteEditBottomTemplateTabItemBinding(@NonNull FrameLayout rootView, @NonNull MultiStatusView statusView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditBottomTemplateTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditBottomTemplateTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated layout rather than the parent,
    // which is what bind casts; addView then attaches it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_heart_note_edit_bottom_template_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditBottomTemplateTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Any of the three checks can break to the error lines after this block, carrying the id it
    // failed on. For example, a layout lacking only the recycler view fails on
    // template_tab_item_recycler_view after the first two lookups succeed.
    missingId: {
      id = R.id.template_tab_item_status_view;
      MultiStatusView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.template_tab_item_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.template_tab_item_recycler_view;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewHeartNoteEditBottomTemplateTabItemBinding((FrameLayout) rootView, statusView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
