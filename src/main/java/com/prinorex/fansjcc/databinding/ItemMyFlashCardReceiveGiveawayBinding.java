/*
 * Holds the views of item_my_flash_card_receive_giveaway: a ConstraintLayout root, two ImageViews
 * and four TextViews. Creation always runs through bind, either directly or after inflate has
 * built the tree. bind resolves ivProduct, ivSenderAvatar, tvCardCode, tvCardType, tvReceiveTime
 * and tvSenderName in order and passes them to the private constructor. A missing view aborts with
 * a NullPointerException that includes its resource name.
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
 * Holds the views of item_my_flash_card_receive_giveaway that its callers use, written from those callers.
 */
public final class ItemMyFlashCardReceiveGiveawayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the exact view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSenderAvatar;

  @NonNull
  public final TextView tvCardCode;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvSenderName;

  private ItemMyFlashCardReceiveGiveawayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProduct, @NonNull ImageView ivSenderAvatar, @NonNull TextView tvCardCode, @NonNull TextView tvCardType, @NonNull TextView tvReceiveTime, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.ivSenderAvatar = ivSenderAvatar;
    this.tvCardCode = tvCardCode;
    this.tvCardType = tvCardType;
    this.tvReceiveTime = tvReceiveTime;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFlashCardReceiveGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate; callers that need container layout params
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFlashCardReceiveGiveawayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflation uses parent only for layout params; addView
    // below does the attach and needs parent to be non-null when asked.
    View root = inflater.inflate(R.layout.item_my_flash_card_receive_giveaway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFlashCardReceiveGiveawayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the view just tried. For example, with ivProduct
    // and ivSenderAvatar present but tvCardCode absent, the exception names tvCardCode and the
    // remaining three lookups never run.
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = ViewFinder.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivSenderAvatar;
      ImageView ivSenderAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.tvCardCode;
      TextView tvCardCode = ViewFinder.findChildViewById(rootView, id);
      if (tvCardCode == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewFinder.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvReceiveTime;
      TextView tvReceiveTime = ViewFinder.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewFinder.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ItemMyFlashCardReceiveGiveawayBinding((ConstraintLayout) rootView, ivProduct, ivSenderAvatar, tvCardCode, tvCardType, tvReceiveTime, tvSenderName);
    }
    // Makes the failure message show the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
