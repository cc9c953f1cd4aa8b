/*
 * Wraps an item_flash_set_card_preview view tree: a FrameLayout root holding one
 * FlashSetCardPreviewView found by the cardPreview id. inflate creates the tree and passes it to
 * bind, which either returns the holder or throws naming cardPreview.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.prinorex.fansjcc.flashcard.widget.FlashSetCardPreviewView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_set_card_preview that its callers use, written from those callers.
 */
public final class ItemFlashSetCardPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child held; binding fails with a NullPointerException when no view with the
   * cardPreview id is found.
   */
  @NonNull
  public final FlashSetCardPreviewView cardPreview;

  private ItemFlashSetCardPreviewBinding(@NonNull FrameLayout rootView, @NonNull FlashSetCardPreviewView cardPreview) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashSetCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSetCardPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_set_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSetCardPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardPreview;
      FlashSetCardPreviewView cardPreview = ViewFinder.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds. A layout with both a wrong root type
      // and a missing cardPreview therefore reports the missing id first.
      return new ItemFlashSetCardPreviewBinding((FrameLayout) rootView, cardPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
