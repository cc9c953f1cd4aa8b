/*
 * Binds the FrameLayout-rooted layout R.layout.Sc, holding one ImageView and two SDTextViews.
 * inflate builds the tree and passes its root to bind. bind resolves the three children in order,
 * throws with the first missing id's name, and otherwise returns an instance whose final fields
 * point at those views.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicScrapbookThumbBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SDTextView textFirst;

  @NonNull
  public final SDTextView textSecond;

  private ItemStarDynamicScrapbookThumbBinding(@NonNull FrameLayout rootFrame,
      @NonNull ImageView image, @NonNull SDTextView textFirst, @NonNull SDTextView textSecond) {
    this.rootFrame = rootFrame;
    this.image = image;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemStarDynamicScrapbookThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicScrapbookThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params at this step; attaching happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.Sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarDynamicScrapbookThumbBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If R.id.Bk resolves but R.id.jZ does not, id stays at R.id.jZ, R.id.kZ is never looked up,
    // and the message names R.id.jZ.
    missingId: {
      id = R.id.Bk;
      ImageView image = ViewFinder.findView(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jZ;
      SDTextView textFirst = ViewFinder.findView(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.kZ;
      SDTextView textSecond = ViewFinder.findView(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new ItemStarDynamicScrapbookThumbBinding((FrameLayout) rootView, image, textFirst,
          textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
