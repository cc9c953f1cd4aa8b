/*
 * Binds the R.layout.id item, rooted at a LinearLayout, to an ImageView and two plain View
 * references. inflate creates the tree and delegates to bind. bind requires all three children and
 * otherwise throws with the missing id's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarLightBabyBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView boxImage;

  /**
   * Typed as plain View, so any view class under R.id.In is accepted without a cast.
   */
  @NonNull
  public final View startLine;

  @NonNull
  public final View endLine;

  private ItemStarLightBabyBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView boxImage,
      @NonNull View startLine, @NonNull View endLine) {
    this.rootView = rootView;
    this.boxImage = boxImage;
    this.startLine = startLine;
    this.endLine = endLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightBabyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightBabyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightBabyBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Le;
      ImageView boxImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.In;
      // Unlike boxImage there is no cast here, so these two lookups can only fail by returning
      // null.
      View startLine = ViewFinder.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.EB;
      View endLine = ViewFinder.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      return new ItemStarLightBabyBoxBinding((LinearLayout) rootView, boxImage, startLine, endLine);
    }
    // id holds Le, In or EB, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
