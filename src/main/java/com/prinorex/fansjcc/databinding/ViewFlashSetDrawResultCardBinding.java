/*
 * Wraps the tree inflated from view_flash_set_draw_result_card so that callers get its ten
 * required child views as typed public final fields instead of looking each one up. inflate builds
 * the tree and hands it to bind. bind is the only caller of the private constructor, so an
 * instance exists only when every child was found. bind checks the IDs in a fixed order and throws
 * on the first one absent. The root is held as a FrameLayout, so the layout's top element must be
 * one.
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
 * Holds the views of view_flash_set_draw_result_card that its callers use, written from those callers.
 */
public final class ViewFlashSetDrawResultCardBinding implements ViewBinding {
  /**
   * Private here and reached only through getRoot, while the child fields are read directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivJo;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final FrameLayout layoutCardBack;

  @NonNull
  public final FrameLayout layoutCardFront;

  @NonNull
  public final TextView tvCardCode;

  @NonNull
  public final TextView tvNickname;

  /**
   * Takes the views in the order bind finds them; bind has already checked that all ten are
   * non-null.
   */
  private ViewFlashSetDrawResultCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivApp, @NonNull ImageView ivBg, @NonNull ImageView ivCard, @NonNull ImageView ivFlag, @NonNull ImageView ivJo, @NonNull ImageView ivNo, @NonNull FrameLayout layoutCardBack, @NonNull FrameLayout layoutCardFront, @NonNull TextView tvCardCode, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.ivBg = ivBg;
    this.ivCard = ivCard;
    this.ivFlag = ivFlag;
    this.ivJo = ivJo;
    this.ivNo = ivNo;
    this.layoutCardBack = layoutCardBack;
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
  public static ViewFlashSetDrawResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlashSetDrawResultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_flash_set_draw_result_card, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlashSetDrawResultCardBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the missing view and
    // skips the lookups after it. Example: if ivFlag is absent, ivApp, ivBg and ivCard are found
    // and the block is left with id equal to R.id.ivFlag. The message below then ends with that
    // ID's name in package:id/ivFlag form.
    missingId: {
      id = R.id.ivApp;
      ImageView ivApp = ViewFinder.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewFinder.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewFinder.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivJo;
      ImageView ivJo = ViewFinder.findChildViewById(rootView, id);
      if (ivJo == null) {
        break missingId;
      }

      id = R.id.ivNo;
      ImageView ivNo = ViewFinder.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.layoutCardBack;
      FrameLayout layoutCardBack = ViewFinder.findChildViewById(rootView, id);
      if (layoutCardBack == null) {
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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new ViewFlashSetDrawResultCardBinding((FrameLayout) rootView, ivApp, ivBg, ivCard, ivFlag, ivJo, ivNo, layoutCardBack, layoutCardFront, tvCardCode, tvNickname);
    }
    // getResourceName turns the numeric ID left by the failing step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
