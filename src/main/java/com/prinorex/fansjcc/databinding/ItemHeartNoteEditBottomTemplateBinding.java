/*
 * Binds an item layout with a RoundImageView and an SDLinearLayout under a constraint-layout root.
 * Both inflate overloads lead into bind, so every binding returned has both children resolved; any
 * absent child ends in a NullPointerException carrying its resource name.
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

public final class ItemHeartNoteEditBottomTemplateBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final SDLinearLayout layout;

  private ItemHeartNoteEditBottomTemplateBinding(@NonNull SDConstraintLayout rootView,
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
  public static ItemHeartNoteEditBottomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartNoteEditBottomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below instead of the inflater's own attach step.
    View root = inflater.inflate(R.layout.na, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartNoteEditBottomTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies exactly the view
    // that was not found.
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

      // This is reached only when both lookups succeed, and the root cast assumes an
      // SDConstraintLayout.
      return new ItemHeartNoteEditBottomTemplateBinding((SDConstraintLayout) rootView, image,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
