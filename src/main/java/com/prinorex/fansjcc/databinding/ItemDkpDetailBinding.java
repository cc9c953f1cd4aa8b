/*
 * Binds one row of layout g9, wrapping a private LinearLayout root and four public TextViews.
 * inflate creates the row from R.layout.g9 and passes it to bind. bind fetches the views with
 * ViewFinder.findChildView and casts each one to TextView. A missing view stops the lookups and
 * raises a NullPointerException carrying the resource name of that id.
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
 * Binding for layout g9, a DKP record row (DkpDetailAdapter): description, time, amount and balance after it.
 */
public final class ItemDkpDetailBinding implements ViewBinding {
  /**
   * Private, unlike the TextViews, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  private ItemDkpDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull TextView timeText, @NonNull TextView amountText, @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDkpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDkpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.g9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDkpDetailBinding bind(@NonNull View rootView) {
    // Lookups run in the order description, time, amount, balance, and the first null stops the
    // rest. The message therefore names the earliest absent id: if both time and balance are
    // missing, only dkp_detail_time is reported.
    int id;
    missingId: {
      id = R.id.dkp_detail_description;
      // The explicit cast runs before the null check. A null result passes through to the check,
      // while a non-null view of another class throws ClassCastException here instead of the
      // missing-view error.
      TextView descriptionText = (TextView) ViewFinder.findChildView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dkp_detail_time;
      TextView timeText = (TextView) ViewFinder.findChildView(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.dkp_detail_amount;
      TextView amountText = (TextView) ViewFinder.findChildView(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dkp_detail_balance;
      TextView balanceText = (TextView) ViewFinder.findChildView(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every child was found.
      return new ItemDkpDetailBinding((LinearLayout) rootView, descriptionText, timeText, amountText, balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
