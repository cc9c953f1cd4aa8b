/*
 * Binds the activity_two_sections_demo layout. inflate builds the tree and passes its root to
 * bind, which looks up the app bar, the refresh layout and the resource list in that order. bind
 * throws a NullPointerException naming the first missing id; otherwise the constructor stores the
 * three views with the CoordinatorLayout root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTwoSectionsDemoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up under R.id.refresh_layout, an id that does not match this field's name, so a change
   * to the view id in the layout must be made in the lookup in bind.
   */
  @NonNull
  public final SmartRefreshLayout resourceListRefresh;

  @NonNull
  public final RecyclerView resourceList;

  private ActivityTwoSectionsDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SmartRefreshLayout resourceListRefresh,
      @NonNull RecyclerView resourceList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.resourceListRefresh = resourceListRefresh;
    this.resourceList = resourceList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoSectionsDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoSectionsDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters. The root is attached by hand below so that the
    // returned view stays the layout root, and an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_two_sections_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoSectionsDemoBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewFinder.find(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout resourceListRefresh = ViewFinder.find(rootView, id);
      if (resourceListRefresh == null) {
        break missingId;
      }

      id = R.id.resource_list;
      RecyclerView resourceList = ViewFinder.find(rootView, id);
      if (resourceList == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a CoordinatorLayout; any other root type
      // throws ClassCastException once all three children have been found.
      return new ActivityTwoSectionsDemoBinding((CoordinatorLayout) rootView, appBar,
          resourceListRefresh, resourceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
