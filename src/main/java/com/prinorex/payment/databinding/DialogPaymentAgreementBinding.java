/*
 * Binds the views of the payment agreement dialog layout to typed fields. `inflate` builds the
 * layout from `LayoutIds.dialogPaymentAgreementLayout` and hands the root to `bind`. `bind` looks
 * up each child by its `ViewIds` id and passes it to the private constructor. Instances come only
 * from `bind`, so every field is set once and stays fixed. `bind` throws before any object is
 * built if a lookup returns null.
 */
package com.prinorex.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.res.LayoutIds;
import com.prinorex.fansjcc.res.ViewIds;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPaymentAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementFirstText;

  @NonNull
  public final TextView agreementSecondText;

  @NonNull
  public final LinearLayout agreementTextLayout;

  @NonNull
  public final TextView agreementThirdText;

  private DialogPaymentAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementFirstText, @NonNull TextView agreementSecondText,
      @NonNull LinearLayout agreementTextLayout, @NonNull TextView agreementThirdText) {
    this.rootView = rootView;
    this.agreementFirstText = agreementFirstText;
    this.agreementSecondText = agreementSecondText;
    this.agreementTextLayout = agreementTextLayout;
    this.agreementThirdText = agreementThirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach set to false lets the inflater give the root layout params from
    // `parent` without adding it. Adding happens below only when asked, so `attachToParent` may be
    // true only with a non-null `parent`.
    View root = inflater.inflate(LayoutIds.dialogPaymentAgreementLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentAgreementBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.agreementFirstTextId;
      TextView agreementFirstText = ViewFinder.findViewById(rootView, id);
      if (agreementFirstText == null) {
        break missingId;
      }

      id = ViewIds.agreementSecondTextId;
      TextView agreementSecondText = ViewFinder.findViewById(rootView, id);
      if (agreementSecondText == null) {
        break missingId;
      }

      // This view is not looked up: the layout field is the root itself, so `agreementTextLayout`
      // and `rootView` refer to the same object. A root that is not a `LinearLayout` makes this
      // cast throw `ClassCastException`.
      LinearLayout agreementTextLayout = (LinearLayout) rootView;

      id = ViewIds.agreementThirdTextId;
      TextView agreementThirdText = ViewFinder.findViewById(rootView, id);
      if (agreementThirdText == null) {
        break missingId;
      }

      return new DialogPaymentAgreementBinding((LinearLayout) rootView, agreementFirstText,
          agreementSecondText, agreementTextLayout, agreementThirdText);
    }
    // Only the first missing view is reported, since the lookups stop at the first null.
    // `getResourceName` turns the stored int id into the `package:type/entry` name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
