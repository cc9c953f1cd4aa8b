/*
 * Inflates or binds the exchange-voucher layout and holds typed references to its resource-name
 * text and exchange button. Both inflate overloads end in bind. bind looks up each child by id,
 * stops at the first one it cannot find and throws naming that id. Otherwise it wraps the root,
 * which must be a LinearLayout, with the two children.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout view_pg_exchange_voucher (PGExchangeVoucherView): the voucher's resource name and its exchange button.
 */
public final class ViewPgExchangeVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDTextView resourceNameText;

  @NonNull
  public final SDTextView exchangeButton;

  private ViewPgExchangeVoucherBinding(@NonNull LinearLayout rootView, @NonNull SDTextView resourceNameText, @NonNull SDTextView exchangeButton) {
    this.rootView = rootView;
    this.resourceNameText = resourceNameText;
    this.exchangeButton = exchangeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPgExchangeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPgExchangeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; attaching is left to the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_pg_exchange_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPgExchangeVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the id being searched, so a break reports the first missing
    // view; if the resource name is found but the button is not, the message names
    // pg_exchange_voucher_exchange_button.
    missingId: {
      id = R.id.pg_exchange_voucher_resource_name;
      SDTextView resourceNameText = ViewFinder.findChildView(rootView, id);
      if (resourceNameText == null) {
        break missingId;
      }

      id = R.id.pg_exchange_voucher_exchange_button;
      SDTextView exchangeButton = ViewFinder.findChildView(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      return new ViewPgExchangeVoucherBinding((LinearLayout) rootView, resourceNameText, exchangeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
