/*
 * Binds the fragment_exchange_offline layout, whose only required child is an ExchangeVoucherView.
 * inflate creates the tree and optionally adds it to a parent, then calls bind. bind throws a
 * NullPointerException naming the id if that child is absent, and otherwise returns the binding
 * with the root cast to LinearLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.voucher.ExchangeVoucherView;

/**
 * View binding for layout fragment_exchange_offline: the offline exchange page (ExchangeOfflineFragment).
 */
public final class FragmentExchangeOfflineBinding implements ViewBinding {
  /**
   * Public and final; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExchangeVoucherView exchangeVoucherView;

  private FragmentExchangeOfflineBinding(@NonNull LinearLayout rootView, @NonNull ExchangeVoucherView exchangeVoucherView) {
    this.rootView = rootView;
    this.exchangeVoucherView = exchangeVoucherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; the manual addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_exchange_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeOfflineBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set for the error message built after it.
    missingId: {
      id = R.id.exchange_offline_exchangeVoucherView;
      ExchangeVoucherView exchangeVoucherView = ViewFinder.findChildViewById(rootView, id);
      if (exchangeVoucherView == null) {
        break missingId;
      }

      return new FragmentExchangeOfflineBinding((LinearLayout) rootView, exchangeVoucherView);
    }
    // Turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
