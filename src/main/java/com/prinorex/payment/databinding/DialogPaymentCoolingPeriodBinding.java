/*
 * Binds the cooling period dialog layout, a `LinearLayout` root with three `SDTextView` children,
 * to typed fields. `inflate` builds the layout from `LayoutIds.dialogPaymentCoolingPeriodLayout`
 * and calls `bind`. `bind` finds the three texts in first, second, third order and builds the
 * binding through the private constructor. If a text cannot be found, it throws naming the first
 * missing one.
 */
package com.prinorex.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.res.LayoutIds;
import com.prinorex.fansjcc.res.ViewIds;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPaymentCoolingPeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView coolingFirstText;

  @NonNull
  public final SDTextView coolingSecondText;

  @NonNull
  public final SDTextView coolingThirdText;

  private DialogPaymentCoolingPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView coolingFirstText, @NonNull SDTextView coolingSecondText,
      @NonNull SDTextView coolingThirdText) {
    this.rootView = rootView;
    this.coolingFirstText = coolingFirstText;
    this.coolingSecondText = coolingSecondText;
    this.coolingThirdText = coolingThirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCoolingPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCoolingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling `addView` attaches the same root, while the
    // root still takes layout params from `parent`. A true `attachToParent` requires a non-null
    // `parent`.
    View root = inflater.inflate(LayoutIds.dialogPaymentCoolingPeriodLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCoolingPeriodBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Example: coolingFirstText is present and coolingSecondText is missing. `id` is left at
    // `ViewIds.coolingSecondTextId`, the third lookup never runs, and control drops to the
    // exception below.
    missingId: {
      id = ViewIds.coolingFirstTextId;
      SDTextView coolingFirstText = ViewFinder.findViewById(rootView, id);
      if (coolingFirstText == null) {
        break missingId;
      }

      id = ViewIds.coolingSecondTextId;
      SDTextView coolingSecondText = ViewFinder.findViewById(rootView, id);
      if (coolingSecondText == null) {
        break missingId;
      }

      id = ViewIds.coolingThirdTextId;
      SDTextView coolingThirdText = ViewFinder.findViewById(rootView, id);
      if (coolingThirdText == null) {
        break missingId;
      }

      // Casting the root to `LinearLayout` throws `ClassCastException` if the layout's top element
      // is another type. This cast runs only after all three texts were found.
      return new DialogPaymentCoolingPeriodBinding((LinearLayout) rootView, coolingFirstText,
          coolingSecondText, coolingThirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
