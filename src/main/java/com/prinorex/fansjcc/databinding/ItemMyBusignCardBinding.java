/*
 * Inflates or wraps item_my_busign_card, a ConstraintLayout root with five TextViews and one
 * ImageView, and hands out a binding only once every child has been found. Lookups go through
 * ViewFinder.findView in the order tv_card_name, tv_receive_time, tv_date_info, tv_use_time,
 * tv_celebrity, iv_status. The first null stops the chain, and the exception message carries that
 * ID's resource name. Both inflate overloads funnel into bind, so the same checks apply whether
 * the caller inflates a new root or already holds one.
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
 * View binding of layout item_my_busign_card: a sign card row: name, receive time, date line, use time, actor, status stamp.
 */
public final class ItemMyBusignCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvCelebrity;

  @NonNull
  public final ImageView ivStatus;

  private ItemMyBusignCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCardName, @NonNull TextView tvReceiveTime, @NonNull TextView tvDateInfo, @NonNull TextView tvUseTime, @NonNull TextView tvCelebrity, @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
    this.tvReceiveTime = tvReceiveTime;
    this.tvDateInfo = tvDateInfo;
    this.tvUseTime = tvUseTime;
    this.tvCelebrity = tvCelebrity;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBusignCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so nothing is attached and no parent supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBusignCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; false defers attaching to addView, so bind runs on
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.item_my_busign_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBusignCardBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failing ID survives the break; with tv_use_time missing,
    // tv_celebrity and iv_status are never looked up.
    int id;
    missingId: {
      id = R.id.tv_card_name;
      TextView tvCardName = ViewFinder.findView(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewFinder.findView(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewFinder.findView(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewFinder.findView(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_celebrity;
      TextView tvCelebrity = ViewFinder.findView(rootView, id);
      if (tvCelebrity == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewFinder.findView(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root is cast after the six lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemMyBusignCardBinding((ConstraintLayout) rootView, tvCardName, tvReceiveTime, tvDateInfo, tvUseTime, tvCelebrity, ivStatus);
    }
    // getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
