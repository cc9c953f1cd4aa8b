/*
 * Binds a layout made of a single ImageView that is both the root and the content image, so bind
 * performs no child lookups. Inflation goes through the three-argument inflate, which hands the
 * inflated view to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class ItemActorDynamicItemImgBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView contentImage;

  private ItemActorDynamicItemImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorDynamicItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorDynamicItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent solely when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.K7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorDynamicItemImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an ImageView; any other root type throws a
    // ClassCastException here.
    ImageView contentImage = (ImageView) rootView;

    return new ItemActorDynamicItemImgBinding(contentImage, contentImage);
  }
}
