/*
 * Binds the item layout R.layout.y8, a ConstraintLayout root that must contain a RoundImageView
 * under R.id.D5 and an ImageView under R.id.E5. inflate creates the tree and hands it to bind.
 * bind checks the two ids in order and either builds the binding or throws a NullPointerException
 * naming the first id that resolved to null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemCommentPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView photoView;

  @NonNull
  public final ImageView deleteImage;

  private ItemCommentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView photoView, @NonNull ImageView deleteImage) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.deleteImage = deleteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, with LayoutParams
    // from parent. Passing attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.y8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the failing one. Example: if R.id.E5 is
    // missing, photoView was found but is discarded, and the message names R.id.E5.
    missingId: {
      id = R.id.D5;
      // The cast runs before the null check, so a different view type under R.id.D5 throws
      // ClassCastException rather than the missing-view error.
      RoundImageView photoView = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.E5;
      ImageView deleteImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both children are found.
      return new ItemCommentPhotoBinding((ConstraintLayout) rootView, photoView, deleteImage);
    }
    // getResourceName needs the id to exist in the resources; otherwise it throws
    // Resources.NotFoundException instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
