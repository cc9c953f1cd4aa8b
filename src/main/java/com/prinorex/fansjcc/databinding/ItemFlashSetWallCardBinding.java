/*
 * Binds item_flash_set_wall_card. inflate creates the card's view tree, bind fetches the preview
 * view and three TextViews by id, and the constructor keeps them in public final fields. A layout
 * lacking any of those ids makes bind throw, naming the first absent one, so a caller never gets a
 * binding with missing views.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.prinorex.fansjcc.flashcard.widget.FlashSetCardPreviewView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_set_wall_card that its callers use, written from those callers.
 */
public final class ItemFlashSetWallCardBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlashSetCardPreviewView cardView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDrawCount;

  @NonNull
  public final TextView tvSales;

  /**
   * tvCardName, tvDrawCount and tvSales share one type, so their order here must match bind's
   * constructor call. A swap compiles but shows each value in the wrong view.
   */
  private ItemFlashSetWallCardBinding(@NonNull ConstraintLayout rootView, @NonNull FlashSetCardPreviewView cardView, @NonNull TextView tvCardName, @NonNull TextView tvDrawCount, @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvCardName = tvCardName;
    this.tvDrawCount = tvDrawCount;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashSetWallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSetWallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_set_wall_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSetWallCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cardView, tvCardName, tvDrawCount, tvSales. Breaking out at any step leaves id
    // on that step's resource for the error below.
    missingId: {
      id = R.id.cardView;
      FlashSetCardPreviewView cardView = ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvDrawCount;
      TextView tvDrawCount = ViewFinder.findChildViewById(rootView, id);
      if (tvDrawCount == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = ViewFinder.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout.
      return new ItemFlashSetWallCardBinding((ConstraintLayout) rootView, cardView, tvCardName, tvDrawCount, tvSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
