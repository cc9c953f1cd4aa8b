/*
 * Binds the FrameLayout-rooted layout R.layout.Qc, which holds a plain ImageView and a
 * RoundImageView. inflate builds the tree and delegates to bind. bind looks up both children by
 * id, throws with the missing id's name if either is absent, and otherwise wraps them in an
 * instance with final fields.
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

public final class ItemStarDynamicPostsThumbBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView roundImage;

  private ItemStarDynamicPostsThumbBinding(@NonNull FrameLayout rootFrame,
      @NonNull ImageView image, @NonNull RoundImageView roundImage) {
    this.rootFrame = rootFrame;
    this.image = image;
    this.roundImage = roundImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemStarDynamicPostsThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicPostsThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.Qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicPostsThumbBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // R.id.sk is tried first; if it is missing, R.id.tk is never looked up and the error names
    // R.id.sk.
    missingId: {
      id = R.id.sk;
      ImageView image = ViewFinder.findView(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tk;
      RoundImageView roundImage = ViewFinder.findView(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemStarDynamicPostsThumbBinding((FrameLayout) rootView, image, roundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
