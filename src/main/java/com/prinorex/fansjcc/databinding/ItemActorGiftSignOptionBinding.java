/*
 * Binds a FrameLayout-rooted layout with one required ImageView child. Both inflate overloads end
 * in bind, which looks the image up by id. When the image is absent, bind throws a
 * NullPointerException carrying the resource name, so callers never receive a binding with a null
 * iconImage.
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

public final class ItemActorGiftSignOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  private ItemActorGiftSignOptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorGiftSignOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorGiftSignOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params during inflation; the view is added only if attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.L7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorGiftSignOptionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit: a null result breaks to the throw with id equal
    // to R.id.Vh, which getResourceName turns into a readable name.
    missingId: {
      id = R.id.Vh;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ItemActorGiftSignOptionBinding((FrameLayout) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
