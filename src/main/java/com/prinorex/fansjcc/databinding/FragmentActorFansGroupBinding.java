/*
 * Binds fragment_actor_fans_group: a LinearLayout root and thirteen views, among them text labels,
 * LinearLayout sections, a MultiStatusView, a SmartRefreshLayout and a RecyclerView, each kept in
 * a public final field. inflate creates the tree and passes its root to bind. bind fetches the
 * thirteen ids one by one with ViewFinder.findView, in field order, and abandons construction at
 * the first null, throwing a NullPointerException that names that id. The root is private and
 * reachable only as the LinearLayout returned by getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The actor page's fans-team tab: title and tips, search and create entries, the loading, header and empty states, and the paged team list.
 */
public final class FragmentActorFansGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final LinearLayout searchActor;

  @NonNull
  public final TextView tvCreateGroups;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutListHeader;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * A second create entry with its own id, fans_group_create_two, separate from tvCreateGroups;
   * bind succeeds only if both exist in the layout.
   */
  @NonNull
  public final TextView tvCreateGroupsTwo;

  /**
   * The binding only holds this status view; nothing here switches its states, so that is left to
   * the code using the binding.
   */
  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind passes the views in field order once all thirteen lookups are non-null.
   */
  private FragmentActorFansGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTip, @NonNull TextView tvLink, @NonNull TextView tvQa, @NonNull LinearLayout searchActor, @NonNull TextView tvCreateGroups, @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutListHeader, @NonNull LinearLayout layoutEmpty, @NonNull TextView tvCreateGroupsTwo, @NonNull MultiStatusView statusView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTip = tvTip;
    this.tvLink = tvLink;
    this.tvQa = tvQa;
    this.searchActor = searchActor;
    this.tvCreateGroups = tvCreateGroups;
    this.layoutLoading = layoutLoading;
    this.layoutListHeader = layoutListHeader;
    this.layoutEmpty = layoutEmpty;
    this.tvCreateGroupsTwo = tvCreateGroupsTwo;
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
  public static FragmentActorFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorFansGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the root is attached by addView when attachToParent is
    // true, so the value handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_actor_fans_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorFansGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to one shared throw, and id is overwritten
    // before every lookup so it names the one that just failed; a layout that has the eleven views
    // before fans_group_refresh but lacks both fans_group_refresh and fans_group_list fails on
    // fans_group_refresh.
    missingId: {
      id = R.id.fans_group_title;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.fans_group_tip;
      TextView tvTip = ViewFinder.findView(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.fans_group_rules_link;
      TextView tvLink = ViewFinder.findView(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.fans_group_qa;
      TextView tvQa = ViewFinder.findView(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.fans_group_search;
      LinearLayout searchActor = ViewFinder.findView(rootView, id);
      if (searchActor == null) {
        break missingId;
      }

      id = R.id.fans_group_create;
      TextView tvCreateGroups = ViewFinder.findView(rootView, id);
      if (tvCreateGroups == null) {
        break missingId;
      }

      id = R.id.fans_group_loading;
      LinearLayout layoutLoading = ViewFinder.findView(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.fans_group_list_header;
      LinearLayout layoutListHeader = ViewFinder.findView(rootView, id);
      if (layoutListHeader == null) {
        break missingId;
      }

      id = R.id.fans_group_empty;
      LinearLayout layoutEmpty = ViewFinder.findView(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.fans_group_create_two;
      TextView tvCreateGroupsTwo = ViewFinder.findView(rootView, id);
      if (tvCreateGroupsTwo == null) {
        break missingId;
      }

      id = R.id.fans_group_status;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.fans_group_refresh;
      SmartRefreshLayout refreshLayout = ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.fans_group_list;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed to bind is not a LinearLayout, even
      // after all thirteen lookups have succeeded.
      return new FragmentActorFansGroupBinding((LinearLayout) rootView, tvTitle, tvTip, tvLink, tvQa, searchActor, tvCreateGroups, layoutLoading, layoutListHeader, layoutEmpty, tvCreateGroupsTwo, statusView, refreshLayout, recyclerView);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
