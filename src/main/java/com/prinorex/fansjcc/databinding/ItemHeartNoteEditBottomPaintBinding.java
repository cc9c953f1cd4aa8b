/*
 * Binds a small item layout whose only required child is a RoundImageView inside a
 * constraint-layout root. inflate creates the view tree and hands it to bind, which either returns
 * a binding or throws, naming the missing view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditBottomPaintBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  private ItemHeartNoteEditBottomPaintBinding(@NonNull SDConstraintLayout rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNoteEditBottomPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditBottomPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root is added to it below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.la, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditBottomPaintBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here can only report the image id.
    missingId: {
      id = R.id.Ie;
      RoundImageView image = (RoundImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView must be an SDConstraintLayout, or this cast throws.
      return new ItemHeartNoteEditBottomPaintBinding((SDConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
