/*
 * Wraps an item_flash_giveaway_receive_expired view tree that exposes only its FrameLayout root,
 * with no child lookups. The receive hero binding binds it from the view found under its
 * layoutExpired id, and it can also be inflated alone.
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
 * Holds the views of item_flash_giveaway_receive_expired that its callers use, written from those callers.
 */
public final class ItemFlashGiveawayReceiveExpiredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFlashGiveawayReceiveExpiredBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashGiveawayReceiveExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_giveaway_receive_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveExpiredBinding bind(@NonNull View rootView) {
    // No ids are checked, so bind cannot throw the missing-view exception. Its only failure is a
    // ClassCastException when the view is not a FrameLayout.
    return new ItemFlashGiveawayReceiveExpiredBinding((FrameLayout) rootView);
  }
}
