/*
 * Gives typed access to the seven required child views of fragment_exchange_redeemed_mini. inflate
 * builds the tree, adds it to a parent if requested, and passes the root to bind. bind fetches the
 * children one by one through ViewFinder.findChildViewById. The first null result aborts binding
 * with a NullPointerException naming that resource id. When every lookup succeeds, the private
 * constructor stores each view in a public final field, and the root is cast to LinearLayout.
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
import com.prinorex.fansjcc.view.voucher.ExchangeVoucherView;

/**
 * View binding for layout fragment_exchange_redeemed_mini: the redeemed-voucher page (RedeemedMiniFragment).
 */
public final class FragmentExchangeRedeemedMiniBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to LinearLayout, so the layout must
   * start with one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExchangeVoucherView resourceInfoView;

  @NonNull
  public final TextView celebrityNamesText;

  @NonNull
  public final TextView deliveryDateText;

  /**
   * Typed only as View, so callers can change its visibility or listeners but get no
   * layout-specific methods without a cast.
   */
  @NonNull
  public final View resourcePointLayout;

  @NonNull
  public final TextView resourcePointText;

  @NonNull
  public final TextView countdownText;

  /**
   * Declared as a TextView, so the element behind this id must be a TextView or a subclass of one.
   */
  @NonNull
  public final TextView actionButton;

  /**
   * Private; it runs only after bind has confirmed all seven views exist.
   */
  private FragmentExchangeRedeemedMiniBinding(@NonNull LinearLayout rootView, @NonNull ExchangeVoucherView resourceInfoView, @NonNull TextView celebrityNamesText, @NonNull TextView deliveryDateText, @NonNull View resourcePointLayout, @NonNull TextView resourcePointText, @NonNull TextView countdownText, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.resourceInfoView = resourceInfoView;
    this.celebrityNamesText = celebrityNamesText;
    this.deliveryDateText = deliveryDateText;
    this.resourcePointLayout = resourcePointLayout;
    this.resourcePointText = resourcePointText;
    this.countdownText = countdownText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeRedeemedMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeRedeemedMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind needs; attaching
    // is done below.
    View root = inflater.inflate(R.layout.fragment_exchange_redeemed_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeRedeemedMiniBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id holding the id that was not found.
    missingId: {
      // Lookups run in constructor-argument order; id is updated before each one so a failure
      // names the right view.
      id = R.id.redeemed_mini_resourceInfoView;
      ExchangeVoucherView resourceInfoView = ViewFinder.findChildViewById(rootView, id);
      if (resourceInfoView == null) {
        break missingId;
      }

      id = R.id.redeemed_mini_celebrityNamesText;
      TextView celebrityNamesText = ViewFinder.findChildViewById(rootView, id);
      if (celebrityNamesText == null) {
        break missingId;
      }

      id = R.id.redeemed_mini_deliveryDateText;
      TextView deliveryDateText = ViewFinder.findChildViewById(rootView, id);
      if (deliveryDateText == null) {
        break missingId;
      }

      id = R.id.redeemed_mini_resourcePointLayout;
      View resourcePointLayout = ViewFinder.findChildViewById(rootView, id);
      if (resourcePointLayout == null) {
        break missingId;
      }

      id = R.id.redeemed_mini_resourcePointText;
      TextView resourcePointText = ViewFinder.findChildViewById(rootView, id);
      if (resourcePointText == null) {
        break missingId;
      }

      id = R.id.redeemed_mini_countdownText;
      TextView countdownText = ViewFinder.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.redeemed_mini_actionButton;
      TextView actionButton = ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null; arguments follow the constructor's
      // declared order.
      return new FragmentExchangeRedeemedMiniBinding((LinearLayout) rootView, resourceInfoView, celebrityNamesText, deliveryDateText, resourcePointLayout, resourcePointText, countdownText, actionButton);
    }
    // getResourceName turns the numeric id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
