/*
 * Wraps an item_flash_card_tab view tree whose root is a ConstraintLayout and keeps typed
 * references to seven descendants: an image, its frame, an info container, two text views and two
 * plain View fields. inflate produces the tree and hands it to bind, and bind can also be called
 * directly on a view the caller already has. Each lookup must succeed, so a layout that lacks any
 * of the seven ids fails at bind time rather than later, when a field is used.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_card_tab that its callers use, written from those callers.
 */
public final class ItemFlashCardTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final FrameLayout layoutCard;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStock;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewUpcoming;

  private ItemFlashCardTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCard, @NonNull FrameLayout layoutCard, @NonNull LinearLayout layoutInfo, @NonNull TextView tvName, @NonNull TextView tvStock, @NonNull View viewMask, @NonNull View viewUpcoming) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.layoutCard = layoutCard;
    this.layoutInfo = layoutInfo;
    this.tvName = tvName;
    this.tvStock = tvStock;
    this.viewMask = viewMask;
    this.viewUpcoming = viewUpcoming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashCardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater without attaching lets the root receive layout params built for
   * that parent type. Attaching, when requested, is a separate addView call, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemFlashCardTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_card_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashCardTabBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, so the success path is
    // reached only when all seven views were found. The lookups run in declaration order, ivCard
    // first and viewUpcoming last.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewFinder.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      FrameLayout layoutCard = ViewFinder.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewFinder.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewFinder.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewFinder.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewUpcoming;
      View viewUpcoming = ViewFinder.findChildViewById(rootView, id);
      if (viewUpcoming == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all seven children were found.
      return new ItemFlashCardTabBinding((ConstraintLayout) rootView, ivCard, layoutCard, layoutInfo, tvName, tvStock, viewMask, viewUpcoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
