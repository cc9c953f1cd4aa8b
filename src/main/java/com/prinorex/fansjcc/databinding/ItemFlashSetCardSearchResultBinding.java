/*
 * Turns the item_flash_set_card_search_result layout into a typed holder of its views. inflate
 * builds the view tree and hands its root to bind, which looks up six children by id in a fixed
 * order and passes them, with the root, to the private constructor. Once bind returns, every
 * public field refers to a view in the row, so callers can fill it without further lookups. If any
 * id is absent, the call throws instead of returning a partial binding.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of item_flash_set_card_search_result that its callers use, written from those callers.
 */
public final class ItemFlashSetCardSearchResultBinding implements ViewBinding {
  /**
   * Private so that callers reach the top-level view only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlashSetCardPreviewView cardPreview;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvCardCode;

  @NonNull
  public final TextView tvObtainTime;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind, after each lookup has returned a view; that is what makes the non-null
   * annotations hold.
   */
  private ItemFlashSetCardSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull FlashSetCardPreviewView cardPreview, @NonNull ImageView ivUser, @NonNull TextView tvCardCode, @NonNull TextView tvObtainTime, @NonNull TextView tvProductName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.ivUser = ivUser;
    this.tvCardCode = tvCardCode;
    this.tvObtainTime = tvObtainTime;
    this.tvProductName = tvProductName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashSetCardSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSetCardSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_set_card_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSetCardSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still set to the failing resource. For
    // example, with tvCardCode absent, three lookups run and the error names that id.
    missingId: {
      id = R.id.cardPreview;
      FlashSetCardPreviewView cardPreview = ViewFinder.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewFinder.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvCardCode;
      TextView tvCardCode = ViewFinder.findChildViewById(rootView, id);
      if (tvCardCode == null) {
        break missingId;
      }

      id = R.id.tvObtainTime;
      TextView tvObtainTime = ViewFinder.findChildViewById(rootView, id);
      if (tvObtainTime == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewFinder.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewFinder.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemFlashSetCardSearchResultBinding((ConstraintLayout) rootView, cardPreview, ivUser, tvCardCode, tvObtainTime, tvProductName, tvUserName);
    }
    // Reached only by a break. The resource name makes the message readable instead of showing a
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
