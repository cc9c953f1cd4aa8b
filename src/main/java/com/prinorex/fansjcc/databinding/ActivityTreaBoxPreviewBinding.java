/*
 * Binds R.layout.D1 to six required children under a LinearLayout root: a content layout, a
 * MultiStatusView, a RecyclerView, a SmartRefreshLayout, a title bar and an SDTextView. inflate
 * produces the tree and bind validates it. bind throws before construction when any child lookup
 * returns null, so a returned binding has every field set.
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
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Class which provides access to a layout resource file. For example, for a
 * a layout resource file my_activity_layout.xml would have a binding class
 * named `ActivityMyActivityLayoutBinding`.
 */
public final class ActivityTreaBoxPreviewBinding implements ViewBinding {
  /**
   * Root reference returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView actionText;

  private ActivityTreaBoxPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MultiStatusView statusView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBar, @NonNull SDTextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreaBoxPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A parent-less, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreaBoxPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent still lets it build the root's layout params for
    // that container type.
    View root = inflater.inflate(R.layout.D1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreaBoxPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups, so the code after the block knows which one
    // failed.
    missingId: {
      id = R.id.Ho;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The status view id is R.id.Jt here but R.id.Ht in ActivityTeamSearchBinding, so these ids
      // are not shared even where the field names match.
      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findRequiredView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findRequiredView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findRequiredView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findRequiredView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // R.id.hS is the last lookup; the constructor below runs only after it is non-null.
      id = R.id.hS;
      SDTextView actionText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind also requires that root type.
      return new ActivityTreaBoxPreviewBinding((LinearLayout) rootView, contentLayout, statusView,
          recyclerView, refreshLayout, titleBar, actionText);
    }
    // Builds the message from the resource name of the failed id; for example, a missing R.id.PA
    // yields a name ending in id/PA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
