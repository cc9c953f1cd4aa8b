/*
 * Wraps an inflated or existing item_flash_card_result view tree and holds typed references to
 * five of its descendants, so callers read fields instead of repeating id lookups. Both inflate
 * overloads end in bind. bind looks up each required id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The root must be a FrameLayout, because
 * bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_card_result that its callers use, written from those callers.
 */
public final class ItemFlashCardResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the FrameLayout type rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final FrameLayout layoutCardFront;

  @NonNull
  public final TextView tvCardCode;

  @NonNull
  public final TextView tvNickname;

  private ItemFlashCardResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCardBack, @NonNull ImageView ivCardImage, @NonNull FrameLayout layoutCardFront, @NonNull TextView tvCardCode, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivCardBack = ivCardBack;
    this.ivCardImage = ivCardImage;
    this.layoutCardFront = layoutCardFront;
    this.tvCardCode = tvCardCode;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind always receives the layout's own root, and
   * attaches it afterwards only when asked. Passing attachToParent true with a null parent fails
   * at addView.
   */
  @NonNull
  public static ItemFlashCardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashCardResultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so when a lookup fails the code after the labelled
    // block can name exactly that id.
    int id;
    missingId: {
      id = R.id.ivCardBack;
      ImageView ivCardBack = ViewFinder.findChildViewById(rootView, id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      ImageView ivCardImage = ViewFinder.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.layoutCardFront;
      FrameLayout layoutCardFront = ViewFinder.findChildViewById(rootView, id);
      if (layoutCardFront == null) {
        break missingId;
      }

      id = R.id.tvCardCode;
      TextView tvCardCode = ViewFinder.findChildViewById(rootView, id);
      if (tvCardCode == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewFinder.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemFlashCardResultBinding((FrameLayout) rootView, ivCardBack, ivCardImage, layoutCardFront, tvCardCode, tvNickname);
    }
    // getResourceName gives the full package:type/entry name. For example, if only the last lookup
    // failed, the name ends in id/tvNickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
