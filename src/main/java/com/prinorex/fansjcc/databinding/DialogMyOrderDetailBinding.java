/*
 * Binds layout dialog_my_order_detail: a FrameLayout root plus fifteen views for an order's
 * details. These are a panel LinearLayout, close and membership ImageViews, goods name and payment
 * texts, status and recycle section layouts with a record container and recycle texts, a status
 * text, an order number row and text, and copy and close buttons. bind fetches them by id through
 * ViewFinder.findView in that order and casts each to its field type; inflate always ends in bind.
 * A binding is built only when every lookup returns a view, so none of its fields is null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for dialog_my_order_detail: the FrameLayout root and the views the code binds.
 */
public final class DialogMyOrderDetailBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can reach the FrameLayout either way.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMembershipIcon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final LinearLayout llStatusSection;

  @NonNull
  public final LinearLayout statusRecordContainer;

  @NonNull
  public final LinearLayout llRecycleSection;

  @NonNull
  public final TextView tvRecyclePrefix;

  @NonNull
  public final TextView tvRecycleDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView btnCopyOrderNo;

  @NonNull
  public final TextView btnClose;

  /**
   * The sixteen arguments map one to one onto the fields by position; bind passes them in the same
   * order it looks them up.
   */
  private DialogMyOrderDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout panelRoot, @NonNull ImageView ivClose, @NonNull ImageView ivMembershipIcon, @NonNull TextView tvGoodsName, @NonNull TextView tvPaymentAmount, @NonNull LinearLayout llStatusSection, @NonNull LinearLayout statusRecordContainer, @NonNull LinearLayout llRecycleSection, @NonNull TextView tvRecyclePrefix, @NonNull TextView tvRecycleDesc, @NonNull TextView tvStatus, @NonNull LinearLayout llOrderNo, @NonNull TextView tvOrderNo, @NonNull TextView btnCopyOrderNo, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.panelRoot = panelRoot;
    this.ivClose = ivClose;
    this.ivMembershipIcon = ivMembershipIcon;
    this.tvGoodsName = tvGoodsName;
    this.tvPaymentAmount = tvPaymentAmount;
    this.llStatusSection = llStatusSection;
    this.statusRecordContainer = statusRecordContainer;
    this.llRecycleSection = llRecycleSection;
    this.tvRecyclePrefix = tvRecyclePrefix;
    this.tvRecycleDesc = tvRecycleDesc;
    this.tvStatus = tvStatus;
    this.llOrderNo = llOrderNo;
    this.tvOrderNo = tvOrderNo;
    this.btnCopyOrderNo = btnCopyOrderNo;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent, when present, only supplies root's layout
    // params; the addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go from panel_root to btn_close; the first that yields null breaks out with id still
    // set, so the message names that id. For example, a layout lacking tv_status fails after the
    // ten views before it were found and never checks the order number row or buttons.
    missingId: {
      id = R.id.panel_root;
      // A null passes the cast and is caught by the check; a view of the wrong class throws
      // ClassCastException here rather than reaching the error path below.
      LinearLayout panelRoot = (LinearLayout) ViewFinder.findView(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.findView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_membership_icon;
      ImageView ivMembershipIcon = (ImageView) ViewFinder.findView(rootView, id);
      if (ivMembershipIcon == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) ViewFinder.findView(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = (TextView) ViewFinder.findView(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.ll_status_section;
      LinearLayout llStatusSection = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llStatusSection == null) {
        break missingId;
      }

      id = R.id.status_record_container;
      LinearLayout statusRecordContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (statusRecordContainer == null) {
        break missingId;
      }

      id = R.id.ll_recycle_section;
      LinearLayout llRecycleSection = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llRecycleSection == null) {
        break missingId;
      }

      id = R.id.tv_recycle_prefix;
      TextView tvRecyclePrefix = (TextView) ViewFinder.findView(rootView, id);
      if (tvRecyclePrefix == null) {
        break missingId;
      }

      id = R.id.tv_recycle_desc;
      TextView tvRecycleDesc = (TextView) ViewFinder.findView(rootView, id);
      if (tvRecycleDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewFinder.findView(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) ViewFinder.findView(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.btn_copy_order_no;
      TextView btnCopyOrderNo = (TextView) ViewFinder.findView(rootView, id);
      if (btnCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = (TextView) ViewFinder.findView(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only after all fifteen checks passed; the cast requires the layout root to be a
      // FrameLayout.
      return new DialogMyOrderDetailBinding((FrameLayout) rootView, panelRoot, ivClose, ivMembershipIcon, tvGoodsName, tvPaymentAmount, llStatusSection, statusRecordContainer, llRecycleSection, tvRecyclePrefix, tvRecycleDesc, tvStatus, llOrderNo, tvOrderNo, btnCopyOrderNo, btnClose);
    }
    // getResourceName converts the failed id into its package:id/entry name for the message; the
    // method then throws instead of returning, so callers get either a complete binding or an
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
