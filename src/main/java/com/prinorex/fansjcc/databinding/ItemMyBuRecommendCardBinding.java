/*
 * Inflates or wraps item_my_bu_recommend_card, a ConstraintLayout row, and resolves six child
 * views: five TextViews and a status ImageView. inflate hands the new root to bind, and bind looks
 * each ID up through ViewFinder.findChildViewById in declaration order, constructing the binding
 * only when none is null. The first absent child aborts binding with a NullPointerException naming
 * that ID, so a caller never receives a binding with a null field. Unlike the views, rootView is
 * private and is reached only through getRoot.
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
 * Holds the views of item_my_bu_recommend_card that its callers use, written from those callers.
 */
public final class ItemMyBuRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView receiveTimeText;

  @NonNull
  public final TextView validEndTimeText;

  @NonNull
  public final TextView useTimeText;

  @NonNull
  public final TextView useSourceDateText;

  @NonNull
  public final ImageView statusIcon;

  private ItemMyBuRecommendCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardNameText, @NonNull TextView receiveTimeText, @NonNull TextView validEndTimeText, @NonNull TextView useTimeText, @NonNull TextView useSourceDateText, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.cardNameText = cardNameText;
    this.receiveTimeText = receiveTimeText;
    this.validEndTimeText = validEndTimeText;
    this.useTimeText = useTimeText;
    this.useSourceDateText = useSourceDateText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBuRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBuRecommendCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached in every case; attachToParent is honoured by the explicit
    // addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_my_bu_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBuRecommendCardBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so a break leaves it holding the ID that failed; e.g. a
    // missing useTimeText stops the chain after three successful lookups and that ID is reported.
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

      id = R.id.validEndTimeText;
      TextView validEndTimeText = ViewFinder.findChildViewById(rootView, id);
      if (validEndTimeText == null) {
        break missingId;
      }

      id = R.id.useTimeText;
      TextView useTimeText = ViewFinder.findChildViewById(rootView, id);
      if (useTimeText == null) {
        break missingId;
      }

      id = R.id.useSourceDateText;
      TextView useSourceDateText = ViewFinder.findChildViewById(rootView, id);
      if (useSourceDateText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewFinder.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six children are found.
      return new ItemMyBuRecommendCardBinding((ConstraintLayout) rootView, cardNameText, receiveTimeText, validEndTimeText, useTimeText, useSourceDateText, statusIcon);
    }
    // Only reachable through break missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
