/*
 * Wraps an item_flash_giveaway_receive_waiting view tree whose root is itself a
 * FlashGiveawayReceiveAnimView, exposing that view through getRoot with its own type. The receive
 * hero binding binds it from the view under its layoutWaitingAnim id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.prinorex.fansjcc.flashcard.widget.FlashGiveawayReceiveAnimView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_giveaway_receive_waiting that its callers use, written from those callers.
 */
public final class ItemFlashGiveawayReceiveWaitingBinding implements ViewBinding {
  /**
   * The root is the only view held; callers reach FlashGiveawayReceiveAnimView methods through
   * getRoot() without casting.
   */
  @NonNull
  private final FlashGiveawayReceiveAnimView rootView;

  private ItemFlashGiveawayReceiveWaitingBinding(@NonNull FlashGiveawayReceiveAnimView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlashGiveawayReceiveAnimView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashGiveawayReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_giveaway_receive_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashGiveawayReceiveWaitingBinding bind(@NonNull View rootView) {
    // Only a cast: a root of any other class throws ClassCastException, and no ids are checked.
    return new ItemFlashGiveawayReceiveWaitingBinding((FlashGiveawayReceiveAnimView) rootView);
  }
}
