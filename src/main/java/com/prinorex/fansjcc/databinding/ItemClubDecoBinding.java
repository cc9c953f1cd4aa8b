/*
 * Resolves the name, icon and in-use tag of a club decoration item into final fields under a
 * ConstraintLayout root. Unlike the findView-based bindings, it uses ViewFinder.findChildViewById
 * for its lookups. The null checks and labeled-block exit are the same, ending in one
 * NullPointerException that names the missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_club_deco that its callers use, written from those callers.
 */
public final class ItemClubDecoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconView;

  /**
   * Required like the other two: bind throws if the layout lacks it. Showing or hiding it
   * therefore has to be done through visibility, not by removing it from the layout.
   */
  @NonNull
  public final TextView usingTag;

  private ItemClubDecoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView, @NonNull ImageView iconView, @NonNull TextView usingTag) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.iconView = iconView;
    this.usingTag = usingTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when attachToParent is true, and a null parent then makes addView
   * throw.
   */
  @NonNull
  public static ItemClubDecoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_deco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is nameView, iconView, usingTag. For example, with only iconView absent, nameView
   * resolves first and the exception names R.id.iconView.
   */
  @NonNull
  public static ItemClubDecoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewFinder.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.usingTag;
      TextView usingTag = ViewFinder.findChildViewById(rootView, id);
      if (usingTag == null) {
        break missingId;
      }

      return new ItemClubDecoBinding((ConstraintLayout) rootView, nameView, iconView, usingTag);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
