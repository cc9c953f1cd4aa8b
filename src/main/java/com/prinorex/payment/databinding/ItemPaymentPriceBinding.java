/*
 * Binds one price item layout, a `ConstraintLayout` root with five `SDTextView` children, to typed
 * fields. `inflate` creates the layout from `LayoutIds.itemPaymentPriceLayout` and passes the root
 * to `bind`. `bind` resolves the five texts by their `ViewIds` ids and builds the binding through
 * the private constructor. Any null lookup ends in an exception instead of a binding.
 */
package com.prinorex.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.res.LayoutIds;
import com.prinorex.fansjcc.res.ViewIds;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPaymentPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView itemFifthText;

  @NonNull
  public final SDTextView itemFirstText;

  @NonNull
  public final SDTextView itemFourthText;

  @NonNull
  public final SDTextView itemSecondText;

  @NonNull
  public final SDTextView itemThirdText;

  /**
   * Parameters follow the field order, where the fifth text comes first. `bind` passes them by
   * position, so swapping two `SDTextView` arguments would still compile but bind the wrong views
   * to the fields.
   */
  private ItemPaymentPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView itemFifthText, @NonNull SDTextView itemFirstText,
      @NonNull SDTextView itemFourthText, @NonNull SDTextView itemSecondText,
      @NonNull SDTextView itemThirdText) {
    this.rootView = rootView;
    this.itemFifthText = itemFifthText;
    this.itemFirstText = itemFirstText;
    this.itemFourthText = itemFourthText;
    this.itemSecondText = itemSecondText;
    this.itemThirdText = itemThirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemPaymentPriceLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentPriceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order is fifth, first, fourth, second, third. So if both itemFirstText and
      // itemFifthText are missing, the message names the fifth text's id.
      id = ViewIds.itemFifthTextId;
      SDTextView itemFifthText = ViewFinder.findViewById(rootView, id);
      if (itemFifthText == null) {
        break missingId;
      }

      id = ViewIds.itemFirstTextId;
      SDTextView itemFirstText = ViewFinder.findViewById(rootView, id);
      if (itemFirstText == null) {
        break missingId;
      }

      id = ViewIds.itemFourthTextId;
      SDTextView itemFourthText = ViewFinder.findViewById(rootView, id);
      if (itemFourthText == null) {
        break missingId;
      }

      id = ViewIds.itemSecondTextId;
      SDTextView itemSecondText = ViewFinder.findViewById(rootView, id);
      if (itemSecondText == null) {
        break missingId;
      }

      id = ViewIds.itemThirdTextId;
      SDTextView itemThirdText = ViewFinder.findViewById(rootView, id);
      if (itemThirdText == null) {
        break missingId;
      }

      return new ItemPaymentPriceBinding((ConstraintLayout) rootView, itemFifthText, itemFirstText,
          itemFourthText, itemSecondText, itemThirdText);
    }
    // Converts the kept int id to its resource name for the message. `id` is assigned before every
    // break, so it is never read unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
