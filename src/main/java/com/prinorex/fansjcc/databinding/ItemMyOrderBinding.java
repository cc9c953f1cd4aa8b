/*
 * Binds item_my_order to a holder of its root ConstraintLayout, one ImageView and nine TextViews.
 * inflate builds the tree and hands it to bind. bind looks each child up with ViewFinder.findView
 * and an explicit cast, in field order from iv_order_icon to tv_order_detail. The holder is built
 * only if every lookup yields a view; the first null ends the search and raises a
 * NullPointerException naming that id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_my_order: the ConstraintLayout root and the views the code binds.
 */
public final class ItemMyOrderBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot, so callers can reach the root either way; it is
   * the view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderIcon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderExtra;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * One of three TextViews at the end of the row, looked up after tvOrderTime and before
   * tvOrderApplyRefund and tvOrderDetail.
   */
  @NonNull
  public final TextView tvOrderRevokeAfterSale;

  @NonNull
  public final TextView tvOrderApplyRefund;

  @NonNull
  public final TextView tvOrderDetail;

  private ItemMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOrderIcon, @NonNull TextView tvGoodsName, @NonNull TextView tvOrderLabel, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderInfo, @NonNull TextView tvOrderExtra, @NonNull TextView tvOrderTime, @NonNull TextView tvOrderRevokeAfterSale, @NonNull TextView tvOrderApplyRefund, @NonNull TextView tvOrderDetail) {
    this.rootView = rootView;
    this.ivOrderIcon = ivOrderIcon;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderExtra = tvOrderExtra;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderRevokeAfterSale = tvOrderRevokeAfterSale;
    this.tvOrderApplyRefund = tvOrderApplyRefund;
    this.tvOrderDetail = tvOrderDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching; addView below attaches only on request and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and keeps its value on a break. For example, if
    // tv_order_label resolves but tv_order_amount does not, the exception names tv_order_amount.
    missingId: {
      id = R.id.iv_order_icon;
      // Casting a null result is legal in Java, so the null check below still catches a missing
      // view. A view of the wrong type at this id instead throws ClassCastException here, before
      // the null check is reached.
      ImageView ivOrderIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (ivOrderIcon == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) ViewFinder.findView(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_extra;
      TextView tvOrderExtra = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderExtra == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_revoke_after_sale;
      TextView tvOrderRevokeAfterSale = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderRevokeAfterSale == null) {
        break missingId;
      }

      id = R.id.tv_order_apply_refund;
      TextView tvOrderApplyRefund = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderApplyRefund == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      // Built only when all ten lookups succeeded; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMyOrderBinding((ConstraintLayout) rootView, ivOrderIcon, tvGoodsName, tvOrderLabel, tvOrderAmount, tvOrderInfo, tvOrderExtra, tvOrderTime, tvOrderRevokeAfterSale, tvOrderApplyRefund, tvOrderDetail);
    }
    // Turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
