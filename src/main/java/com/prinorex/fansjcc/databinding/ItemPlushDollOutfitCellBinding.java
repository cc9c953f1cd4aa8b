/*
 * Binds the view tree from R.layout.mb to a FrameLayout, an ImageView and three TextViews; its
 * root is a ConstraintLayout rather than a LinearLayout. inflate creates the tree and attaches it
 * if asked. bind fetches the children by id in field order, returns only when all five are found,
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemPlushDollOutfitCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView outfitImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView levelText;

  private ItemPlushDollOutfitCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull ImageView outfitImage,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.outfitImage = outfitImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.levelText = levelText;
  }

  /**
   * Returns the ConstraintLayout type, so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlushDollOutfitCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent layout params and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlushDollOutfitCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching; addView below does it and throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlushDollOutfitCellBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Any null lookup breaks to the throw. If only R.id.mX is missing, the first four lookups
    // succeed and the error names R.id.mX.
    missingId: {
      id = R.id.Vb;
      FrameLayout imageContainer = ViewFinder.findView(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.lj;
      ImageView outfitImage = ViewFinder.findView(rootView, id);
      if (outfitImage == null) {
        break missingId;
      }

      id = R.id.dW;
      TextView nameText = ViewFinder.findView(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ZW;
      TextView priceText = ViewFinder.findView(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.mX;
      TextView levelText = ViewFinder.findView(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's return type.
      return new ItemPlushDollOutfitCellBinding((ConstraintLayout) rootView, imageContainer,
          outfitImage, nameText, priceText, levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
