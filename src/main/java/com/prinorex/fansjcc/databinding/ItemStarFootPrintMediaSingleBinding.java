/*
 * Binds the R.layout.fd layout, whose root is itself a RoundImageView, so no child lookup is
 * needed. inflate builds the view and passes it to bind. rootView and mediaImage end up referring
 * to the same object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.prinorex.fansjcc.R;

public final class ItemStarFootPrintMediaSingleBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView mediaImage;

  private ItemStarFootPrintMediaSingleBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView mediaImage) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintMediaSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintMediaSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintMediaSingleBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with a message despite the NonNull
    // annotation, which Java does not enforce at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image view.
    RoundImageView mediaImage = (RoundImageView) rootView;

    // Unlike the other bindings, this one never throws a missing-view error. A root that is not a
    // RoundImageView fails one step earlier with ClassCastException.
    return new ItemStarFootPrintMediaSingleBinding((RoundImageView) rootView, mediaImage);
  }
}
