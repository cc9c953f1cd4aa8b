/*
 * Wraps the inflated R.layout.bg view tree as a ViewBinding, so callers get typed, non-null
 * references to its children instead of looking them up by ID each time. Both inflate overloads
 * end in bind, which resolves each child by ID and hands the results to the private constructor,
 * which stores them in public final fields. Because of this path, a layout missing any required ID
 * fails as soon as the binding is created, not later when a field is used. getRoot exposes the
 * ConstraintLayout that callers attach to a parent or set as content.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * All fields are final and set once in the constructor, so an instance always reflects the view
 * tree it was bound from. Calling inflate again yields a new instance and never updates an
 * existing one.
 */
public final class ViewShoppingCenterTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root
   * element must be a ConstraintLayout or subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView actionText;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final SDConstraintLayout bottomLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final SDTextView countText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Typed as plain View, so any view class declared at that ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final SDTextView moreText;

  @NonNull
  public final SDTextView descriptionText;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final SDTextView priceText;

  @NonNull
  public final SDConstraintLayout actionLayout;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDLinearLayout tagLayout;

  @NonNull
  public final SDTextView tagText;

  @NonNull
  public final SDTextView labelText;

  @NonNull
  public final SDTextView originalPriceText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout badgeContainer;

  /**
   * Parameters follow the lookup order in bind, not the order in which the fields are declared.
   * Many share the SDTextView or ImageView type, so swapping two arguments still compiles but
   * silently misassigns views. For example, priceText would then point at the original-price view.
   * Keep the argument list in bind and this signature in step.
   */
  private ViewShoppingCenterTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView actionText, @NonNull SDTextView subtitleText,
      @NonNull ImageView coverImage, @NonNull FrameLayout frameContainer,
      @NonNull ImageView badgeIcon, @NonNull SDTextView priceText,
      @NonNull SDTextView originalPriceText, @NonNull ImageView arrowIcon,
      @NonNull SDTextView countText, @NonNull SDConstraintLayout actionLayout,
      @NonNull SDTextView labelText, @NonNull SDLinearLayout tagLayout,
      @NonNull SDTextView tagText, @NonNull SDTextView descriptionText,
      @NonNull RoundImageView avatarImage, @NonNull SDTextView nameText,
      @NonNull ImageView levelIcon, @NonNull View divider,
      @NonNull SDConstraintLayout bottomLayout, @NonNull SDTextView moreText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.frameContainer = frameContainer;
    this.badgeContainer = frameContainer;
    this.badgeIcon = badgeIcon;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.arrowIcon = arrowIcon;
    this.countText = countText;
    this.actionLayout = actionLayout;
    this.labelText = labelText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
    this.descriptionText = descriptionText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.levelIcon = levelIcon;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.moreText = moreText;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting,
   * while still satisfying the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewShoppingCenterTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewShoppingCenterTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return parent
    // rather than the new root, and bind would then search the wrong tree. Passing parent here
    // still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was just attached, so the returned binding always
    // describes this freshly inflated tree.
    return bind(root);
  }

  @NonNull
  public static ViewShoppingCenterTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
          // The labeled block gives every lookup one failure exit. Any break jumps past the return
          // to the throw below, where id still holds the ID that was not found.
          missingId: {
            // id is set before each lookup so the failure path names the right view. For example,
            // if the priceText lookup returns null, id equals R.id.m8 when the exception is built.
            id = R.id.S7;
            SDTextView actionText = ViewFinder.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.U7;
            SDTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.V7;
            ImageView coverImage = ViewFinder.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.Z7;
            FrameLayout frameContainer = ViewFinder.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.l8;
            ImageView badgeIcon = ViewFinder.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.m8;
            SDTextView priceText = ViewFinder.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.q8;
            SDTextView originalPriceText = ViewFinder.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = R.id.x8;
            ImageView arrowIcon = ViewFinder.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.y8;
            SDTextView countText = ViewFinder.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.f9;
            SDConstraintLayout actionLayout = ViewFinder.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.g9;
            SDTextView labelText = ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.h9;
            SDLinearLayout tagLayout = ViewFinder.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.i9;
            SDTextView tagText = ViewFinder.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.Tc;
            SDTextView descriptionText = ViewFinder.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.Fe;
            RoundImageView avatarImage = ViewFinder.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ef;
            SDTextView nameText = ViewFinder.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.Uy;
            ImageView levelIcon = ViewFinder.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.qz;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rz;
            SDConstraintLayout bottomLayout = ViewFinder.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.ZA;
            SDTextView moreText = ViewFinder.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ViewShoppingCenterTopBinding((ConstraintLayout) rootView, actionText,
                subtitleText, coverImage, frameContainer, badgeIcon, priceText, originalPriceText,
                arrowIcon, countText, actionLayout, labelText, tagLayout, tagText, descriptionText,
                avatarImage, nameText, levelIcon, divider, bottomLayout, moreText);
          }
          // Resources.getResourceName turns the numeric ID into its package:type/entry name,
          // giving a readable message. It throws Resources.NotFoundException if the ID is not a
          // known resource.
          String missingId = rootView.getResources().getResourceName(id);
          // A missing view surfaces as an unchecked NullPointerException at bind time, so callers
          // do not need a checked-exception path.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
