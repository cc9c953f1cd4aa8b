/*
 * Wraps item_my_order_detail_status_record, whose root is a FrameLayout, with six children: a
 * LinearLayout, two plain Views and three TextViews. inflate creates the tree and calls bind. bind
 * fetches ll_container, v_status_dot, v_line, tv_status_title, tv_status_time and tv_status_remark
 * through ViewFinder.findView, casting where a subtype is declared. A missing child stops the
 * lookups and throws a NullPointerException with its resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_my_order_detail_status_record: the FrameLayout root and the views the code binds.
 */
public final class ItemMyOrderDetailStatusRecordBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot; the FrameLayout root differs from the ConstraintLayout
   * roots used elsewhere.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View vStatusDot;

  @NonNull
  public final View vLine;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusTime;

  @NonNull
  public final TextView tvStatusRemark;

  private ItemMyOrderDetailStatusRecordBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContainer, @NonNull View vStatusDot, @NonNull View vLine, @NonNull TextView tvStatusTitle, @NonNull TextView tvStatusTime, @NonNull TextView tvStatusRemark) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.vStatusDot = vStatusDot;
    this.vLine = vLine;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusTime = tvStatusTime;
    this.tvStatusRemark = tvStatusRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderDetailStatusRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate; use the three-argument overload when container layout params
    // are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderDetailStatusRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does so on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_my_order_detail_status_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderDetailStatusRecordBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break leaves id at the failing view. For example, if ll_container and
    // v_status_dot resolve but v_line does not, the message names v_line and the three TextView
    // lookups never run.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.v_status_dot;
      // Kept as a plain View with no cast, so any view type at this id is accepted.
      View vStatusDot = ViewFinder.findView(rootView, id);
      if (vStatusDot == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewFinder.findView(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_time;
      TextView tvStatusTime = (TextView) ViewFinder.findView(rootView, id);
      if (tvStatusTime == null) {
        break missingId;
      }

      id = R.id.tv_status_remark;
      TextView tvStatusRemark = (TextView) ViewFinder.findView(rootView, id);
      if (tvStatusRemark == null) {
        break missingId;
      }

      // Reached only after all six children were found; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ItemMyOrderDetailStatusRecordBinding((FrameLayout) rootView, llContainer, vStatusDot, vLine, tvStatusTitle, tvStatusTime, tvStatusRemark);
    }
    // Resolves the id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
