/*
 * Wraps item_my_flash_card_giveaway_send_detail, whose root is a LinearLayout, together with eight
 * children: seven TextViews and one ImageView. inflate creates the tree and hands it to bind. bind
 * looks up actionButton, labelText, nameText, receivedCountText, statusIcon, statusText, timeText
 * and totalCountText in that order. The holder is built only if every lookup returns a view;
 * otherwise a NullPointerException names the first id that was missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_my_flash_card_giveaway_send_detail that its callers use, written from those callers.
 */
public final class ItemMyFlashCardGiveawaySendDetailBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the sibling item bindings, so getRoot
   * returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so callers reach it through TextView and View methods only.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView receivedCountText;

  /**
   * The only ImageView in this holder; every other child except the root is a TextView.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalCountText;

  private ItemMyFlashCardGiveawaySendDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull TextView labelText, @NonNull TextView nameText, @NonNull TextView receivedCountText, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView timeText, @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.nameText = nameText;
    this.receivedCountText = receivedCountText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.timeText = timeText;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFlashCardGiveawaySendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFlashCardGiveawaySendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflation never attaches; the optional add happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_flash_card_giveaway_send_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFlashCardGiveawaySendDetailBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the block that a failed lookup leaves early. id is written before each
    // lookup, so after a break it holds the failing id. For example, if actionButton through
    // receivedCountText resolve but statusIcon does not, the message names statusIcon and the last
    // three are skipped.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.receivedCountText;
      TextView receivedCountText = ViewFinder.findChildViewById(rootView, id);
      if (receivedCountText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewFinder.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      TextView totalCountText = ViewFinder.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // Executed only after all eight lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new ItemMyFlashCardGiveawaySendDetailBinding((LinearLayout) rootView, actionButton, labelText, nameText, receivedCountText, statusIcon, statusText, timeText, totalCountText);
    }
    // getResourceName turns the id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
