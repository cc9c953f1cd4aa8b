/*
 * Binds an item layout holding a plain ImageView and a RoundImageView under a constraint-layout
 * root. Callers reach bind through inflate or call it directly on an existing root; it checks each
 * required child and throws if any is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditBottomImageBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView roundImage;

  private ItemHeartNoteEditBottomImageBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RoundImageView roundImage) {
    this.rootView = rootView;
    this.image = image;
    this.roundImage = roundImage;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNoteEditBottomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditBottomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root fitting layout params, while attaching stays
    // under this method's control through the flag below.
    View root = inflater.inflate(R.layout.ka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditBottomImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, then roundImage, so if both are missing only image's id is reported.
    missingId: {
      id = R.id.D7;
      ImageView image = (ImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Ie;
      // A null here jumps to the throw with id already set to this view's id.
      RoundImageView roundImage = (RoundImageView) ViewFinder.find(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      return new ItemHeartNoteEditBottomImageBinding((SDConstraintLayout) rootView, image,
          roundImage);
    }
    // getResourceName gives the package-qualified name of the id, so the exception message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
