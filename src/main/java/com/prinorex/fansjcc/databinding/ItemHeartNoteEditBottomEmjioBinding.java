/*
 * Wraps one inflated item layout, giving typed access to its rounded image and linear layout under
 * a constraint-layout root. Both inflate methods end in bind, which looks up each child by id and
 * throws with the resource name of the first one that is missing.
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
import com.dataeye.design.layout.SDLinearLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemHeartNoteEditBottomEmjioBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final SDLinearLayout layout;

  private ItemHeartNoteEditBottomEmjioBinding(@NonNull SDConstraintLayout rootView,
      @NonNull RoundImageView image, @NonNull SDLinearLayout layout) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartNoteEditBottomEmjioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditBottomEmjioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditBottomEmjioBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // message below names the first absent child in lookup order.
    missingId: {
      id = R.id.Ie;
      RoundImageView image = (RoundImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Hp;
      SDLinearLayout layout = (SDLinearLayout) ViewFinder.find(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an SDConstraintLayout.
      return new ItemHeartNoteEditBottomEmjioBinding((SDConstraintLayout) rootView, image, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
