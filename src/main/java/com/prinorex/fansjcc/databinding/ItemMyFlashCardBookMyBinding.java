/*
 * Inflates or wraps item_my_flash_card_book_my and binds twelve children under a ConstraintLayout
 * root: two FrameLayouts, a FlashSetCardPreviewView, four ImageViews and five TextViews. bind
 * looks each one up through ViewFinder.findChildViewById in a fixed order, cardArea first and
 * tvTag last, and creates the binding only after all twelve are non-null. The first missing child
 * stops the chain and throws a NullPointerException naming that resource, so no binding ever
 * carries a null field. Both inflate overloads go through bind, and the root is exposed only
 * through getRoot.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.prinorex.fansjcc.flashcard.widget.FlashSetCardPreviewView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_my_flash_card_book_my that its callers use, written from those callers.
 */
public final class ItemMyFlashCardBookMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two FrameLayouts in the binding; previewArea is the other, and each is found under its
   * own ID.
   */
  @NonNull
  public final FrameLayout cardArea;

  @NonNull
  public final FlashSetCardPreviewView cardSetView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSignBadge;

  @NonNull
  public final ImageView ivSignImage;

  @NonNull
  public final ImageView obtainTypeBadge;

  @NonNull
  public final FrameLayout previewArea;

  @NonNull
  public final TextView tvCardCode;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvObtainTime;

  @NonNull
  public final TextView tvRequestSign;

  @NonNull
  public final TextView tvTag;

  /**
   * Parameter order matches the order of the lookups in bind, and the call there must pass the
   * views in exactly this order; several neighbours share a type, so a swap would still compile.
   */
  private ItemMyFlashCardBookMyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cardArea, @NonNull FlashSetCardPreviewView cardSetView, @NonNull ImageView ivCover, @NonNull ImageView ivSignBadge, @NonNull ImageView ivSignImage, @NonNull ImageView obtainTypeBadge, @NonNull FrameLayout previewArea, @NonNull TextView tvCardCode, @NonNull TextView tvCardName, @NonNull TextView tvObtainTime, @NonNull TextView tvRequestSign, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cardArea = cardArea;
    this.cardSetView = cardSetView;
    this.ivCover = ivCover;
    this.ivSignBadge = ivSignBadge;
    this.ivSignImage = ivSignImage;
    this.obtainTypeBadge = obtainTypeBadge;
    this.previewArea = previewArea;
    this.tvCardCode = tvCardCode;
    this.tvCardName = tvCardName;
    this.tvObtainTime = tvObtainTime;
    this.tvRequestSign = tvRequestSign;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFlashCardBookMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFlashCardBookMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view, so bind gets it whether or
    // not the caller asked to attach.
    View root = inflater.inflate(R.layout.item_my_flash_card_book_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFlashCardBookMyBinding bind(@NonNull View rootView) {
    // Tracks the ID under test; with ivSignImage missing, four lookups have succeeded and the
    // exception names ivSignImage.
    int id;
    missingId: {
      id = R.id.cardArea;
      FrameLayout cardArea = ViewFinder.findChildViewById(rootView, id);
      if (cardArea == null) {
        break missingId;
      }

      id = R.id.cardSetView;
      FlashSetCardPreviewView cardSetView = ViewFinder.findChildViewById(rootView, id);
      if (cardSetView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewFinder.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSignBadge;
      ImageView ivSignBadge = ViewFinder.findChildViewById(rootView, id);
      if (ivSignBadge == null) {
        break missingId;
      }

      id = R.id.ivSignImage;
      ImageView ivSignImage = ViewFinder.findChildViewById(rootView, id);
      if (ivSignImage == null) {
        break missingId;
      }

      id = R.id.obtainTypeBadge;
      ImageView obtainTypeBadge = ViewFinder.findChildViewById(rootView, id);
      if (obtainTypeBadge == null) {
        break missingId;
      }

      id = R.id.previewArea;
      FrameLayout previewArea = ViewFinder.findChildViewById(rootView, id);
      if (previewArea == null) {
        break missingId;
      }

      id = R.id.tvCardCode;
      TextView tvCardCode = ViewFinder.findChildViewById(rootView, id);
      if (tvCardCode == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvObtainTime;
      TextView tvObtainTime = ViewFinder.findChildViewById(rootView, id);
      if (tvObtainTime == null) {
        break missingId;
      }

      id = R.id.tvRequestSign;
      TextView tvRequestSign = ViewFinder.findChildViewById(rootView, id);
      if (tvRequestSign == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewFinder.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Twelve views go into the constructor in the order of its parameters; with four ImageViews
      // and five TextViews among them, that order is what keeps each field on its own view.
      return new ItemMyFlashCardBookMyBinding((ConstraintLayout) rootView, cardArea, cardSetView, ivCover, ivSignBadge, ivSignImage, obtainTypeBadge, previewArea, tvCardCode, tvCardName, tvObtainTime, tvRequestSign, tvTag);
    }
    // Reached only through break missingId; the message gives the full resource name instead of
    // the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
