/*
 * Binds the activity_user_browsing layout to its LinearLayout root and three required children: a
 * list view, a status view and a refresh layout. bind looks them up in that order and throws a
 * NullPointerException naming the first missing id. Otherwise the private constructor stores them,
 * and getRoot returns the same root that bind received.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.status.NoAgreeWatchMoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserBrowsingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseListView listView;

  @NonNull
  public final NoAgreeWatchMoreView noAgreeWatchMoreView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityUserBrowsingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseListView listView, @NonNull NoAgreeWatchMoreView noAgreeWatchMoreView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.noAgreeWatchMoreView = noAgreeWatchMoreView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBrowsingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBrowsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs. The root
    // is added to parent below, and an attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_browsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBrowsingBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.list_view;
      BaseListView listView = ViewFinder.find(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_agree_watch_more_view;
      NoAgreeWatchMoreView noAgreeWatchMoreView = ViewFinder.find(rootView, id);
      if (noAgreeWatchMoreView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The unchecked cast throws ClassCastException otherwise,
      // only after all three children have been found.
      return new ActivityUserBrowsingBinding((LinearLayout) rootView, listView,
          noAgreeWatchMoreView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
