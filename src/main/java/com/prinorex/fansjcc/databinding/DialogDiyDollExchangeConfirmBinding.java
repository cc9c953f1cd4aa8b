/*
 * Binds dialog_diy_doll_exchange_confirm to typed fields: a LinearLayout root plus seven text
 * views. These cover a suit name, minus and plus controls around a day count, a cost label and two
 * confirm actions. inflate builds the tree and passes it to bind, which fetches the seven children
 * in field order and creates the binding only when all are present. The class only exposes the
 * views and sets no text or listeners on them.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout dialog_diy_doll_exchange_confirm.
 */
public final class DialogDiyDollExchangeConfirmBinding implements ViewBinding {
  /**
   * Public and final, so callers may use either this field or getRoot; both give the same inflated
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSuitName;

  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView tvExchangeDays;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnConfirmAndWear;

  private DialogDiyDollExchangeConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSuitName, @NonNull TextView btnMinus, @NonNull TextView tvExchangeDays, @NonNull TextView btnPlus, @NonNull TextView tvCostLabel, @NonNull TextView btnConfirm, @NonNull TextView btnConfirmAndWear) {
    this.rootView = rootView;
    this.tvSuitName = tvSuitName;
    this.btnMinus = btnMinus;
    this.tvExchangeDays = tvExchangeDays;
    this.btnPlus = btnPlus;
    this.tvCostLabel = tvCostLabel;
    this.btnConfirm = btnConfirm;
    this.btnConfirmAndWear = btnConfirmAndWear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyDollExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root. With true, the
    // inflater would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_diy_doll_exchange_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyDollExchangeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence inside one labeled block. The first null breaks out with id
    // still set to that view, so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.tvSuitName;
      TextView tvSuitName = ViewFinder.findChildViewById(rootView, id);
      if (tvSuitName == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      TextView btnMinus = ViewFinder.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.tvExchangeDays;
      TextView tvExchangeDays = ViewFinder.findChildViewById(rootView, id);
      if (tvExchangeDays == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      TextView btnPlus = ViewFinder.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tvCostLabel;
      TextView tvCostLabel = ViewFinder.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewFinder.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmAndWear;
      TextView btnConfirmAndWear = ViewFinder.findChildViewById(rootView, id);
      if (btnConfirmAndWear == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order: all seven views share the type TextView, so a swap would pass type
      // checking and bind the wrong views.
      return new DialogDiyDollExchangeConfirmBinding((LinearLayout) rootView, tvSuitName, btnMinus, tvExchangeDays, btnPlus, tvCostLabel, btnConfirm, btnConfirmAndWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
