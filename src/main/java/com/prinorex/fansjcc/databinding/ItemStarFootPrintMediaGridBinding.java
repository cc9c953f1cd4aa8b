/*
 * Binds the R.layout.ed tree, rooted at an SDConstraintLayout, to a RoundImageView cover, a
 * FrameLayout overlay and an SDTextView count. inflate creates the tree and delegates to bind.
 * bind resolves the three children by id and builds the binding only when all are present;
 * otherwise it throws with the missing id's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarFootPrintMediaGridBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final SDTextView countText;

  /**
   * Only bind creates instances, and it does so after checking every child, so the NonNull
   * annotations on the fields hold.
   */
  private ItemStarFootPrintMediaGridBinding(@NonNull SDConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull FrameLayout overlayLayout,
      @NonNull SDTextView countText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.overlayLayout = overlayLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFootPrintMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFootPrintMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFootPrintMediaGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Rg;
      // A view found under R.id.Rg that is not a RoundImageView fails at this cast with
      // ClassCastException. Only a null result reaches the missing-id path.
      RoundImageView coverImage = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.bm;
      FrameLayout overlayLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.NR;
      SDTextView countText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ItemStarFootPrintMediaGridBinding((SDConstraintLayout) rootView, coverImage,
          overlayLayout, countText);
    }
    // Reached only through a break, with id set to the first of Rg, bm and NR that was not found.
    // For example, if bm is absent the message names bm and NR is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
