/*
 * Inflates or wraps item_my_butou_card and exposes its four TextViews and its status ImageView as
 * final fields, keeping the ConstraintLayout root private behind getRoot. bind resolves
 * cardNameText, receiveTimeText, useTimeText, statusText and statusIcon, in that order, through
 * ViewFinder.findChildViewById. It builds the binding only when all five are non-null. A missing
 * child ends binding with a NullPointerException that names it, so no field is ever null once
 * construction returns.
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
 * Holds the views of item_my_butou_card that its callers use, written from those callers.
 */
public final class ItemMyButouCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView receiveTimeText;

  @NonNull
  public final TextView useTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  private ItemMyButouCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardNameText, @NonNull TextView receiveTimeText, @NonNull TextView useTimeText, @NonNull TextView statusText, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.cardNameText = cardNameText;
    this.receiveTimeText = receiveTimeText;
    this.useTimeText = useTimeText;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyButouCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyButouCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes the layout params, and addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_my_butou_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyButouCardBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; e.g. if statusText is missing, id equals R.id.statusText when
    // the break reaches the throw.
    int id;
    missingId: {
      id = R.id.cardNameText;
      TextView cardNameText = ViewFinder.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.receiveTimeText;
      TextView receiveTimeText = ViewFinder.findChildViewById(rootView, id);
      if (receiveTimeText == null) {
        break missingId;
      }

      id = R.id.useTimeText;
      TextView useTimeText = ViewFinder.findChildViewById(rootView, id);
      if (useTimeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewFinder.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a missing child is reported before a wrong root
      // type.
      return new ItemMyButouCardBinding((ConstraintLayout) rootView, cardNameText, receiveTimeText, useTimeText, statusText, statusIcon);
    }
    // Converts the int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
