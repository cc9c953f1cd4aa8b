/*
 * Wraps an item_flash_giveaway_receive_conditions view tree: a LinearLayout root holding a
 * FlexboxLayout found by the flexConditions id. It can be inflated on its own or bound to an
 * existing view. The receive hero binding calls bind on the view it finds under its
 * layoutConditions id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_giveaway_receive_conditions that its callers use, written from those callers.
 */
public final class ItemFlashGiveawayReceiveConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child; binding fails if the layout has no view with this id.
   */
  @NonNull
  public final FlexboxLayout flexConditions;

  private ItemFlashGiveawayReceiveConditionsBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flexConditions) {
    this.rootView = rootView;
    this.flexConditions = flexConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashGiveawayReceiveConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_giveaway_receive_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveConditionsBinding bind(@NonNull View rootView) {
    int id;
    // If this lookup fails, the exception names flexConditions. When this bind runs on behalf of
    // the hero binding, that exception passes straight through to the hero's caller.
    missingId: {
      id = R.id.flexConditions;
      FlexboxLayout flexConditions = ViewFinder.findChildViewById(rootView, id);
      if (flexConditions == null) {
        break missingId;
      }

      return new ItemFlashGiveawayReceiveConditionsBinding((LinearLayout) rootView, flexConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
