/*
 * Inflates view_flash_set_card_preview, or wraps a root inflated elsewhere, and holds final
 * references to three of its children found by id. bind looks them up in order, throws a
 * NullPointerException naming the first id not found, and requires a FrameLayout root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of view_flash_set_card_preview that its callers use, written from those callers.
 */
public final class ViewFlashSetCardPreviewBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ViewFlashSetCardPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlashSetCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlashSetCardPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_flash_set_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlashSetCardPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id still set to that lookup's id, skipping the
    // return.
    missingId: {
      id = R.id.b;
      ImageView b = ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewFlashSetCardPreviewBinding((FrameLayout) rootView, b, c, d);
    }
    // Produces a package:type/entry name for the id that was not found, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
