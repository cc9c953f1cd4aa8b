/*
 * Inflates or wraps item_my_flash_card and binds its cover ImageView and four TextViews, keeping
 * the ConstraintLayout root private behind getRoot. bind checks ivCover, tvCardCount, tvLookAt,
 * tvLookRank and tvName, in that order, through ViewFinder.findChildViewById. It constructs the
 * binding only when none is null. Any absent view ends binding with a NullPointerException that
 * names its resource.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_my_flash_card that its callers use, written from those callers.
 */
public final class ItemMyFlashCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCardCount;

  @NonNull
  public final TextView tvLookAt;

  @NonNull
  public final TextView tvLookRank;

  @NonNull
  public final TextView tvName;

  private ItemMyFlashCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvCardCount, @NonNull TextView tvLookAt, @NonNull TextView tvLookRank, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCardCount = tvCardCount;
    this.tvLookAt = tvLookAt;
    this.tvLookRank = tvLookRank;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFlashCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, so bind casts the right
    // object; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_my_flash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFlashCardBinding bind(@NonNull View rootView) {
    // The current ID is kept outside the labeled block so the throw can name it; e.g. a missing
    // tvLookAt leaves id at R.id.tvLookAt after two successful lookups.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewFinder.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvCardCount;
      TextView tvCardCount = ViewFinder.findChildViewById(rootView, id);
      if (tvCardCount == null) {
        break missingId;
      }

      id = R.id.tvLookAt;
      TextView tvLookAt = ViewFinder.findChildViewById(rootView, id);
      if (tvLookAt == null) {
        break missingId;
      }

      id = R.id.tvLookRank;
      TextView tvLookRank = ViewFinder.findChildViewById(rootView, id);
      if (tvLookRank == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after the five lookups; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemMyFlashCardBinding((ConstraintLayout) rootView, ivCover, tvCardCount, tvLookAt, tvLookRank, tvName);
    }
    // Resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
