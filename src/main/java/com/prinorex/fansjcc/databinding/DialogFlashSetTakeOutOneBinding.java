/*
 * Binds dialog_flash_set_take_out_one to a ConstraintLayout root holding a
 * FlashSetDrawResultCardView, a close image and four text views. inflate builds the tree and calls
 * bind. bind fetches cardView, ivClose, tvCardName, tvLookAt, tvPost and tvShare in that order and
 * calls the constructor only once all six are found. A missing child ends binding with a
 * NullPointerException naming its ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.prinorex.fansjcc.flashcard.widget.FlashSetDrawResultCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of dialog_flash_set_take_out_one that its callers use, written from those callers.
 */
public final class DialogFlashSetTakeOutOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FlashSetDrawResultCardView, so callers can use that class's own methods on the
   * card without casting.
   */
  @NonNull
  public final FlashSetDrawResultCardView cardView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvLookAt;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvShare;

  private DialogFlashSetTakeOutOneBinding(@NonNull ConstraintLayout rootView, @NonNull FlashSetDrawResultCardView cardView, @NonNull ImageView ivClose, @NonNull TextView tvCardName, @NonNull TextView tvLookAt, @NonNull TextView tvPost, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivClose = ivClose;
    this.tvCardName = tvCardName;
    this.tvLookAt = tvLookAt;
    this.tvPost = tvPost;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSetTakeOutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSetTakeOutOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params to the
    // root while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_flash_set_take_out_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSetTakeOutOneBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one labeled block, and a null from any of them skips the rest. For
    // example, if tvLookAt is missing, tvPost and tvShare are never searched.
    missingId: {
      id = R.id.cardView;
      FlashSetDrawResultCardView cardView = ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvLookAt;
      TextView tvLookAt = ViewFinder.findChildViewById(rootView, id);
      if (tvLookAt == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewFinder.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewFinder.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The argument order must mirror the parameter list: the four text views share one type, so
      // swapping two of them would pass type checking and bind the wrong views.
      return new DialogFlashSetTakeOutOneBinding((ConstraintLayout) rootView, cardView, ivClose, tvCardName, tvLookAt, tvPost, tvShare);
    }
    // id is left at the failed lookup, so getResourceName can turn it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
