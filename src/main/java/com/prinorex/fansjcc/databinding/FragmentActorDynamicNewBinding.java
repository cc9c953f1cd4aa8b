/*
 * Binds the newer actor dynamic layout, rooted in a LinearLayout, to typed fields. These are
 * header, filter and sort rows, two SmartRefreshLayout views, two RecyclerView lists, two
 * MultiStatusView views and two text views. Both inflate methods load R.layout.Y4 and pass the
 * root to bind, which resolves the eleven children by id in a fixed order and builds the binding
 * only after all are found. A null lookup stops at once and raises a NullPointerException carrying
 * the resource name of that id.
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

public final class FragmentActorDynamicNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final MultiStatusView dynamicStatus;

  @NonNull
  public final SmartRefreshLayout dynamicRefresh;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final SmartRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final MultiStatusView tagStatus;

  @NonNull
  public final SDTextView emptyText;

  @NonNull
  public final SDTextView retryText;

  /**
   * Private; only bind calls it, after all eleven lookups have returned non-null views.
   */
  private FragmentActorDynamicNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView dynamicList,
      @NonNull MultiStatusView dynamicStatus, @NonNull SmartRefreshLayout dynamicRefresh,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout sortLayout,
      @NonNull SmartRefreshLayout listRefresh, @NonNull RecyclerView tagList,
      @NonNull MultiStatusView tagStatus, @NonNull SDTextView emptyText,
      @NonNull SDTextView retryText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.dynamicList = dynamicList;
    this.dynamicStatus = dynamicStatus;
    this.dynamicRefresh = dynamicRefresh;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.listRefresh = listRefresh;
    this.tagList = tagList;
    this.tagStatus = tagStatus;
    this.emptyText = emptyText;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, and only when attachToParent
    // is true; a null parent with that flag set fails at addView.
    View root = inflater.inflate(R.layout.Y4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorDynamicNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Fl;
      LinearLayout headerLayout = ViewFinder.find(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The ids R.id.ho and R.id.io are the same ones FragmentActorDynamicBinding binds to its
      // comment list and comment status view.
      id = R.id.ho;
      RecyclerView dynamicList = ViewFinder.find(rootView, id);
      if (dynamicList == null) {
        break missingId;
      }

      id = R.id.io;
      MultiStatusView dynamicStatus = ViewFinder.find(rootView, id);
      if (dynamicStatus == null) {
        break missingId;
      }

      // Two separate refresh layouts are found here and at R.id.xF; unlike
      // FragmentActorDynamicBinding, neither is the root, so both come from lookups.
      id = R.id.YA;
      SmartRefreshLayout dynamicRefresh = ViewFinder.find(rootView, id);
      if (dynamicRefresh == null) {
        break missingId;
      }

      id = R.id.NB;
      LinearLayout filterLayout = ViewFinder.find(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.QB;
      LinearLayout sortLayout = ViewFinder.find(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.xF;
      SmartRefreshLayout listRefresh = ViewFinder.find(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.yF;
      RecyclerView tagList = ViewFinder.find(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.zF;
      MultiStatusView tagStatus = ViewFinder.find(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.bQ;
      SDTextView emptyText = ViewFinder.find(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.nU;
      SDTextView retryText = ViewFinder.find(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here,
      // after all lookups have already succeeded.
      return new FragmentActorDynamicNewBinding((LinearLayout) rootView, headerLayout, dynamicList,
          dynamicStatus, dynamicRefresh, filterLayout, sortLayout, listRefresh, tagList, tagStatus,
          emptyText, retryText);
    }
    // Reports the id current at the break; with R.id.bQ and R.id.nU both missing, only R.id.bQ is
    // named because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
