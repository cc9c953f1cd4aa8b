/*
 * Binds the item layout R.layout.z8, a ConstraintLayout root that must contain a view under
 * R.id.F5 and an ImageView under R.id.G5. inflate builds the tree and passes it to bind. bind
 * looks up both children in that order and returns a binding, or throws a NullPointerException
 * naming the first missing id.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemCommentPhotoAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may place any view type under R.id.F5 without breaking
   * bind.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView photoImage;

  private ItemCommentPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull ImageView photoImage) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; a non-null parent is required when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.z8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPhotoAddBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched when a break leaves the labeled block, which lets the message
    // below name the missing view.
    missingId: {
      id = R.id.F5;
      // No cast here, so only absence can fail this step.
      View overlayView = ViewFinder.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.G5;
      ImageView photoImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, after both children have been
      // found.
      return new ItemCommentPhotoAddBinding((ConstraintLayout) rootView, overlayView, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
