/*
 * Wraps an inflated item_my_use_deco row so callers reach its child views as typed fields instead
 * of repeated lookups. The inflate overloads build the view tree and pass it to bind. bind looks
 * up seven children by id, stops at the first one that is absent, and otherwise builds the binding
 * through the private constructor. A missing child raises a NullPointerException that names its
 * resource. Several public fields are extra names for the same view object, so a change made
 * through one shows through the others.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_my_use_deco that its callers use, written from those callers.
 */
public final class ItemMyUseDecoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id decoContainer, so renaming that id in the layout breaks bind,
   * not this field name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Same ImageView object as ivAvatar, because both are assigned from one constructor argument;
   * decorationImage and levelIcon pair with ivDecoration and ivLevel the same way.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView decorationImage;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView tvDecorationName;

  /**
   * nameText and tvName both point to the tvDecorationName view, so text set through any of the
   * three lands on the same TextView.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemainDays;

  @NonNull
  public final View viewUsing;

  /**
   * selectedMark and usingBadge are the viewUsing view under other names; a visibility change
   * through one applies to all three.
   */
  @NonNull
  public final View selectedMark;

  @NonNull
  public final View usingBadge;

  /**
   * Receives seven distinct child views plus the root and spreads them over fourteen public
   * fields. Only bind calls it, after every lookup has succeeded.
   */
  private ItemMyUseDecoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull ImageView ivAvatar, @NonNull ImageView ivDecoration, @NonNull ImageView ivLevel, @NonNull TextView tvDecorationName, @NonNull TextView tvRemainDays, @NonNull View viewUsing) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.avatarImage = ivAvatar;
    this.ivDecoration = ivDecoration;
    this.decorationImage = ivDecoration;
    this.ivLevel = ivLevel;
    this.levelIcon = ivLevel;
    this.tvDecorationName = tvDecorationName;
    this.nameText = tvDecorationName;
    this.tvName = tvDecorationName;
    this.tvRemainDays = tvRemainDays;
    this.viewUsing = viewUsing;
    this.selectedMark = viewUsing;
    this.usingBadge = viewUsing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUseDecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUseDecoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout params from
    // it while attaching is left to the step below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_my_use_deco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUseDecoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. For example, if ivLevel is absent, id is R.id.ivLevel and the message names that
    // resource; any later children are never searched.
    missingId: {
      id = R.id.decoContainer;
      FrameLayout container = ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewFinder.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewFinder.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvDecorationName;
      TextView tvDecorationName = ViewFinder.findChildViewById(rootView, id);
      if (tvDecorationName == null) {
        break missingId;
      }

      id = R.id.tvRemainDays;
      TextView tvRemainDays = ViewFinder.findChildViewById(rootView, id);
      if (tvRemainDays == null) {
        break missingId;
      }

      id = R.id.viewUsing;
      View viewUsing = ViewFinder.findChildViewById(rootView, id);
      if (viewUsing == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ItemMyUseDecoBinding((ConstraintLayout) rootView, container, ivAvatar, ivDecoration, ivLevel, tvDecorationName, tvRemainDays, viewUsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
