/*
 * Binds the star info search layout: two included layouts (a header and a tabs strip) wrapped in
 * their own bindings, plus star, movie and drama status views, two refreshable lists and an
 * empty-state container, all under a LinearLayout root. inflate builds the tree from layout e1 and
 * passes it to bind, which finds each view in a fixed order. For each include, bind builds the
 * nested binding from the found view before it moves on. Any missing view stops the process with a
 * NullPointerException that names the id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchStarInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding object built for the included header, not the header view itself.
   */
  @NonNull
  public final IncludeAggregatedSearchHeaderBinding headerBinding;

  /**
   * Holds the binding object built for the included tabs layout, not the tabs view itself.
   */
  @NonNull
  public final IncludeAggregatedSearchTabsBinding tabsBinding;

  @NonNull
  public final MultiStatusView starsStatus;

  @NonNull
  public final RecyclerView starsList;

  @NonNull
  public final SmartRefreshLayout starsRefresh;

  /**
   * The only status view here with no list or refresh layout of its own among the bound fields.
   */
  @NonNull
  public final MultiStatusView moviesStatus;

  @NonNull
  public final MultiStatusView dramasStatus;

  @NonNull
  public final RecyclerView dramasList;

  @NonNull
  public final SmartRefreshLayout dramasRefresh;

  @NonNull
  public final FrameLayout emptyContainer;

  private ActivitySearchStarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAggregatedSearchHeaderBinding headerBinding,
      @NonNull IncludeAggregatedSearchTabsBinding tabsBinding,
      @NonNull MultiStatusView starsStatus, @NonNull RecyclerView starsList,
      @NonNull SmartRefreshLayout starsRefresh, @NonNull MultiStatusView moviesStatus,
      @NonNull MultiStatusView dramasStatus, @NonNull RecyclerView dramasList,
      @NonNull SmartRefreshLayout dramasRefresh, @NonNull FrameLayout emptyContainer) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.tabsBinding = tabsBinding;
    this.starsStatus = starsStatus;
    this.starsList = starsList;
    this.starsRefresh = starsRefresh;
    this.moviesStatus = moviesStatus;
    this.dramasStatus = dramasStatus;
    this.dramasList = dramasList;
    this.dramasRefresh = dramasRefresh;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent can still contribute layout parameters. It
    // is attached by addView only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStarInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included header is found by its id R like any other view. Its nested binding is then
      // built at once, so anything that binding's bind raises happens before the remaining
      // lookups.
      id = R.id.R;
      View headerBinding = ViewFinder.find(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      IncludeAggregatedSearchHeaderBinding binding_headerBinding = IncludeAggregatedSearchHeaderBinding.bind(headerBinding);

      // The tabs include follows the same pattern: find the view by id T, then build its binding
      // from that view.
      id = R.id.T;
      View tabsBinding = ViewFinder.find(rootView, id);
      if (tabsBinding == null) {
        break missingId;
      }
      IncludeAggregatedSearchTabsBinding binding_tabsBinding = IncludeAggregatedSearchTabsBinding.bind(tabsBinding);

      id = R.id.Pd;
      MultiStatusView starsStatus = ViewFinder.find(rootView, id);
      if (starsStatus == null) {
        break missingId;
      }

      id = R.id.Qd;
      RecyclerView starsList = ViewFinder.find(rootView, id);
      if (starsList == null) {
        break missingId;
      }

      id = R.id.Rd;
      SmartRefreshLayout starsRefresh = ViewFinder.find(rootView, id);
      if (starsRefresh == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView moviesStatus = ViewFinder.find(rootView, id);
      if (moviesStatus == null) {
        break missingId;
      }

      id = R.id.sv;
      MultiStatusView dramasStatus = ViewFinder.find(rootView, id);
      if (dramasStatus == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView dramasList = ViewFinder.find(rootView, id);
      if (dramasList == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout dramasRefresh = ViewFinder.find(rootView, id);
      if (dramasRefresh == null) {
        break missingId;
      }

      id = R.id.SD;
      FrameLayout emptyContainer = ViewFinder.find(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException. The
      // two nested bindings are passed in, not the views they were built from.
      return new ActivitySearchStarInfoBinding((LinearLayout) rootView, binding_headerBinding,
          binding_tabsBinding, starsStatus, starsList, starsRefresh, moviesStatus, dramasStatus,
          dramasList, dramasRefresh, emptyContainer);
    }
    // Reached only through a break. id is the last id tried, for example SD if only the empty
    // container is missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
