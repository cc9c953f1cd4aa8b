/*
 * Wraps an item_flash_giveaway_receive_sold_out view tree and exposes only its FrameLayout root,
 * without child lookups. The receive hero binding binds it from the view under its layoutSoldOut
 * id, and it can also be inflated on its own.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_giveaway_receive_sold_out that its callers use, written from those callers.
 */
public final class ItemFlashGiveawayReceiveSoldOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFlashGiveawayReceiveSoldOutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashGiveawayReceiveSoldOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveSoldOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_giveaway_receive_sold_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveSoldOutBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so the only failure here is a ClassCastException when the view is not
    // a FrameLayout. Unlike the lookup-based bindings, no missing-view message is produced.
    return new ItemFlashGiveawayReceiveSoldOutBinding((FrameLayout) rootView);
  }
}
