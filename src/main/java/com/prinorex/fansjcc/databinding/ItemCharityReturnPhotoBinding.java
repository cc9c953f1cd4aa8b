/*
 * Wraps a single return-photo cell: a FrameLayout root holding one ImageView. Inflation goes
 * through bind, which needs iv_photo to be present and otherwise throws with that id's resource
 * name. Callers therefore always receive a non-null ivPhoto.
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
 * View binding of layout item_charity_return_photo: a return photo in a charity project row.
 */
public final class ItemCharityReturnPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child held; no image is loaded here, so the caller sets its content.
   */
  @NonNull
  public final ImageView ivPhoto;

  private ItemCharityReturnPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharityReturnPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the view to parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemCharityReturnPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_charity_return_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the block either returns or breaks with id equal to R.id.iv_photo. The
   * root must also be a FrameLayout for the cast to succeed.
   */
  @NonNull
  public static ItemCharityReturnPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewFinder.findView(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemCharityReturnPhotoBinding((FrameLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
