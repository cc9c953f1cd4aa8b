/*
 * Binds the five required children of the item layout R.layout.Lc, among them a RecyclerView and a
 * count text view. Each inflate overload builds the tree and passes the root to bind. bind walks
 * the ids in a fixed order and either builds the binding with every reference filled or throws on
 * the first id it cannot resolve.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicGroupGatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDynamicGroupGather;

  @NonNull
  public final SDLinearLayout llItemDynamicGroup;

  @NonNull
  public final RecyclerView rvItemDynamicGroupGather;

  @NonNull
  public final LinearLayout sdLlItemDynamicGroupBox;

  @NonNull
  public final SDTextView tvItemDynamicGroupCount;

  /**
   * Private constructor: bind is the only caller, so no field can be left null.
   */
  private ItemStarDynamicGroupGatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDynamicGroupGather,
      @NonNull SDLinearLayout llItemDynamicGroup,
      @NonNull RecyclerView rvItemDynamicGroupGather,
      @NonNull LinearLayout sdLlItemDynamicGroupBox,
      @NonNull SDTextView tvItemDynamicGroupCount) {
    this.rootView = rootView;
    this.ivItemDynamicGroupGather = ivItemDynamicGroupGather;
    this.llItemDynamicGroup = llItemDynamicGroup;
    this.rvItemDynamicGroupGather = rvItemDynamicGroupGather;
    this.sdLlItemDynamicGroupBox = sdLlItemDynamicGroupBox;
    this.tvItemDynamicGroupCount = tvItemDynamicGroupCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicGroupGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicGroupGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root, which bind needs. Attaching
    // is done separately below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.Lc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null. A view of the wrong class under a
   * correct id throws ClassCastException at its cast instead.
   */
  @NonNull
  public static ItemStarDynamicGroupGatherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.dk;
      ImageView ivItemDynamicGroupGather = (ImageView) ViewFinder.findViewById(rootView, id);
      if (ivItemDynamicGroupGather == null) {
        break missingId;
      }

      id = R.id.Xm;
      SDLinearLayout llItemDynamicGroup = (SDLinearLayout) ViewFinder.findViewById(rootView, id);
      if (llItemDynamicGroup == null) {
        break missingId;
      }

      id = R.id.gD;
      RecyclerView rvItemDynamicGroupGather = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (rvItemDynamicGroupGather == null) {
        break missingId;
      }

      // R.id.gG is the same id the exchange, fan-level and interaction bindings resolve for their
      // box views.
      id = R.id.gG;
      LinearLayout sdLlItemDynamicGroupBox = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (sdLlItemDynamicGroupBox == null) {
        break missingId;
      }

      id = R.id.DX;
      SDTextView tvItemDynamicGroupCount = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvItemDynamicGroupCount == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a LinearLayout or this throws
      // ClassCastException.
      return new ItemStarDynamicGroupGatherBinding((LinearLayout) rootView, ivItemDynamicGroupGather,
          llItemDynamicGroup, rvItemDynamicGroupGather, sdLlItemDynamicGroupBox,
          tvItemDynamicGroupCount);
    }
    // For example, if R.id.dk, R.id.Xm and R.id.gD resolve but R.id.gG does not, id still holds
    // R.id.gG and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
