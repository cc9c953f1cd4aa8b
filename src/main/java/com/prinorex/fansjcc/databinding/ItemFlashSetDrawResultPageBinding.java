/*
 * Wraps a page of item_flash_set_draw_result_page: a FrameLayout root holding a draw-result card
 * view and a TextView. inflate produces the views, and bind finds the two children by id before
 * handing them to the constructor. bind throws if either child is missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.prinorex.fansjcc.flashcard.widget.FlashSetDrawResultCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_set_draw_result_page that its callers use, written from those callers.
 */
public final class ItemFlashSetDrawResultPageBinding implements ViewBinding {
  /**
   * Kept private; callers get it from getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlashSetDrawResultCardView cardView;

  @NonNull
  public final TextView tvCardName;

  private ItemFlashSetDrawResultPageBinding(@NonNull FrameLayout rootView, @NonNull FlashSetDrawResultCardView cardView, @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashSetDrawResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSetDrawResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_set_draw_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSetDrawResultPageBinding bind(@NonNull View rootView) {
    int id;
    // If cardView is missing, id still holds its value at the break, so the message names cardView
    // rather than tvCardName.
    missingId: {
      id = R.id.cardView;
      FlashSetDrawResultCardView cardView = ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemFlashSetDrawResultPageBinding((FrameLayout) rootView, cardView, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
