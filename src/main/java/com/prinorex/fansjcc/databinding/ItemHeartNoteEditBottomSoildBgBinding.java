/*
 * Binds an item layout rooted at a FrameLayout that holds a nested frame, a plain image, a rounded
 * image and a divider view. inflate passes the new tree to bind, which resolves all four children
 * by id and throws, naming the first one it cannot find.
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

import com.dataeye.design.layout.RoundImageView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditBottomSoildBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView roundImage;

  /**
   * divider is held as a plain View, so no cast is applied to it during lookup.
   */
  @NonNull
  public final View divider;

  private ItemHeartNoteEditBottomSoildBgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull RoundImageView roundImage,
      @NonNull View divider) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.roundImage = roundImage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNoteEditBottomSoildBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditBottomSoildBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The flag below decides whether the root is added,
    // and true needs a non-null parent.
    View root = inflater.inflate(R.layout.ma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditBottomSoildBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order roundImage, image, divider, frame. That order decides
      // which id appears in the exception when several are missing.
      id = R.id.eF;
      RoundImageView roundImage = (RoundImageView) ViewFinder.find(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.fF;
      ImageView image = (ImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.gF;
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hF;
      FrameLayout frame = (FrameLayout) ViewFinder.find(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Unlike the constraint-layout items, this root must be a FrameLayout for the cast to
      // succeed.
      return new ItemHeartNoteEditBottomSoildBgBinding((FrameLayout) rootView, frame, image,
          roundImage, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
