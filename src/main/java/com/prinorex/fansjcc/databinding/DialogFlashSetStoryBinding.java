/*
 * Binds dialog_flash_set_story to a ConstraintLayout root, three image views and a plain view
 * named viewMask. inflate creates the tree and calls bind. bind finds ivClose, ivStoryIcon,
 * ivStoryImage and viewMask in that order and constructs the binding only when all four exist. The
 * first absent view ends binding with a NullPointerException that names it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of dialog_flash_set_story that its callers use, written from those callers.
 */
public final class DialogFlashSetStoryBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose ConstraintLayout return type narrows the
   * View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStoryIcon;

  @NonNull
  public final ImageView ivStoryImage;

  /**
   * Typed only as View, so callers get no type-specific methods from this field.
   */
  @NonNull
  public final View viewMask;

  private DialogFlashSetStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivStoryIcon, @NonNull ImageView ivStoryImage, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivStoryIcon = ivStoryIcon;
    this.ivStoryImage = ivStoryImage;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSetStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSetStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flash_set_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSetStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStoryIcon;
      ImageView ivStoryIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivStoryIcon == null) {
        break missingId;
      }

      id = R.id.ivStoryImage;
      ImageView ivStoryImage = ViewFinder.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewFinder.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new DialogFlashSetStoryBinding((ConstraintLayout) rootView, ivClose, ivStoryIcon, ivStoryImage, viewMask);
    }
    // For example, when ivStoryImage is missing, ivClose and ivStoryIcon have already resolved and
    // viewMask is never searched. The message carries ivStoryImage's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
