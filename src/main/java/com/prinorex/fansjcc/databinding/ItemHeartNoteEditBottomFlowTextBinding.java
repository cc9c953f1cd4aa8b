/*
 * Gives typed access to a rounded image and a linear layout inside one inflated item whose root is
 * a constraint layout. Inflating always goes through bind, so a binding exists only once both
 * children are found; otherwise bind throws, naming the missing id.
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

public final class ItemHeartNoteEditBottomFlowTextBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final SDLinearLayout layout;

  private ItemHeartNoteEditBottomFlowTextBinding(@NonNull SDConstraintLayout rootView,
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
  public static ItemHeartNoteEditBottomFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditBottomFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than by the inflater, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditBottomFlowTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then layout. The break leaves id set to whichever one failed, and
    // getResourceName turns that id into a readable name for the exception.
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

      return new ItemHeartNoteEditBottomFlowTextBinding((SDConstraintLayout) rootView, image,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
