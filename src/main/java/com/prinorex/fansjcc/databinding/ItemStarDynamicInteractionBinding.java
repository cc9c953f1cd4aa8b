/*
 * Binds the nine required children of the item layout R.layout.Mc: two image views, three layout
 * containers, a RecyclerView and three text views. inflate builds the tree and passes the root to
 * bind. bind checks each id in order and either returns a binding with every reference set or
 * throws for the first missing child. Callers reach all views through the public final fields and
 * the root through getRoot.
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

public final class ItemStarDynamicInteractionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDynamicGood;

  @NonNull
  public final ImageView ivItemDynamicMessage;

  @NonNull
  public final SDLinearLayout llItemDynamicGoodMessage;

  @NonNull
  public final LinearLayout llItemDynamicMessageBox;

  @NonNull
  public final RecyclerView rvItemDynamicMessage;

  @NonNull
  public final LinearLayout sdLlItemDynamicGoodBox;

  @NonNull
  public final SDTextView tvItemDynamicGood;

  @NonNull
  public final SDTextView tvItemDynamicMessage;

  @NonNull
  public final SDTextView tvItemDynamicShare;

  /**
   * Private, so bindings exist only through bind with all nine children resolved.
   */
  private ItemStarDynamicInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDynamicGood, @NonNull ImageView ivItemDynamicMessage,
      @NonNull SDLinearLayout llItemDynamicGoodMessage,
      @NonNull LinearLayout llItemDynamicMessageBox,
      @NonNull RecyclerView rvItemDynamicMessage,
      @NonNull LinearLayout sdLlItemDynamicGoodBox,
      @NonNull SDTextView tvItemDynamicGood, @NonNull SDTextView tvItemDynamicMessage,
      @NonNull SDTextView tvItemDynamicShare) {
    this.rootView = rootView;
    this.ivItemDynamicGood = ivItemDynamicGood;
    this.ivItemDynamicMessage = ivItemDynamicMessage;
    this.llItemDynamicGoodMessage = llItemDynamicGoodMessage;
    this.llItemDynamicMessageBox = llItemDynamicMessageBox;
    this.rvItemDynamicMessage = rvItemDynamicMessage;
    this.sdLlItemDynamicGoodBox = sdLlItemDynamicGoodBox;
    this.tvItemDynamicGood = tvItemDynamicGood;
    this.tvItemDynamicMessage = tvItemDynamicMessage;
    this.tvItemDynamicShare = tvItemDynamicShare;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrower than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and stays detached.
   */
  @NonNull
  public static ItemStarDynamicInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the inflated root itself; bind would fail on the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.Mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that resolves to null, so only one missing view is reported per call. A
   * view whose class does not match its cast throws ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static ItemStarDynamicInteractionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.hk;
      ImageView ivItemDynamicGood = (ImageView) ViewFinder.findViewById(rootView, id);
      if (ivItemDynamicGood == null) {
        break missingId;
      }

      id = R.id.ik;
      ImageView ivItemDynamicMessage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (ivItemDynamicMessage == null) {
        break missingId;
      }

      id = R.id.bn;
      SDLinearLayout llItemDynamicGoodMessage = (SDLinearLayout) ViewFinder.findViewById(rootView, id);
      if (llItemDynamicGoodMessage == null) {
        break missingId;
      }

      id = R.id.hC;
      LinearLayout llItemDynamicMessageBox = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (llItemDynamicMessageBox == null) {
        break missingId;
      }

      id = R.id.iD;
      RecyclerView rvItemDynamicMessage = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (rvItemDynamicMessage == null) {
        break missingId;
      }

      // R.id.gG is shared with the exchange, fan-level and group-gather bindings.
      id = R.id.gG;
      LinearLayout sdLlItemDynamicGoodBox = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (sdLlItemDynamicGoodBox == null) {
        break missingId;
      }

      id = R.id.PX;
      SDTextView tvItemDynamicGood = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvItemDynamicGood == null) {
        break missingId;
      }

      id = R.id.QX;
      SDTextView tvItemDynamicMessage = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvItemDynamicMessage == null) {
        break missingId;
      }

      id = R.id.RX;
      SDTextView tvItemDynamicShare = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvItemDynamicShare == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after all nine lookups have passed; a layout rooted in
      // another class throws ClassCastException here.
      return new ItemStarDynamicInteractionBinding((LinearLayout) rootView, ivItemDynamicGood,
          ivItemDynamicMessage, llItemDynamicGoodMessage, llItemDynamicMessageBox,
          rvItemDynamicMessage, sdLlItemDynamicGoodBox, tvItemDynamicGood, tvItemDynamicMessage,
          tvItemDynamicShare);
    }
    // id holds whichever lookup failed. For example, a null from R.id.QX after the seven earlier
    // lookups succeed produces a message naming R.id.QX.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
