/*
 * Builds typed access to the nine child views of layout R.layout.R1, which has a ConstraintLayout
 * root. The one-argument inflate delegates to the three-argument one, which inflates without
 * attaching, optionally adds the result to parent and hands it to bind; bind can also be called
 * directly on a view inflated elsewhere. bind resolves ids in a fixed order and throws on the
 * first one that finds no view, so a returned binding always has every field non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.GradientInviteCodeTextView;

public final class DialogActivityInviteBindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDLinearLayout linearContainer;

  @NonNull
  public final SDConstraintLayout constraintContainer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final SDTextView primaryText;

  @NonNull
  public final SDTextView secondaryText;

  @NonNull
  public final GradientInviteCodeTextView inviteCodeText;

  /**
   * Private, so only bind calls it. The argument order must match the call in bind, because
   * several parameters share a type (ImageView twice, SDTextView three times), and a swap would
   * still compile.
   */
  private DialogActivityInviteBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDLinearLayout linearContainer,
      @NonNull SDConstraintLayout constraintContainer, @NonNull View separatorView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull SDTextView primaryText, @NonNull SDTextView secondaryText,
      @NonNull GradientInviteCodeTextView inviteCodeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.linearContainer = linearContainer;
    this.constraintContainer = constraintContainer;
    this.separatorView = separatorView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.inviteCodeText = inviteCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_* attributes are dropped until a caller adds the root to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityInviteBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed lookup jump straight to the error code while id still holds the
    // failing id.
    missingId: {
      id = R.id.e3;
      SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f3;
      SDLinearLayout linearContainer = (SDLinearLayout) ViewFinder.findView(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.f4;
      // Each cast throws ClassCastException if the view found under that id has a different class
      // from the one the field declares.
      SDConstraintLayout constraintContainer = (SDConstraintLayout) ViewFinder.findView(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.d6;
      View separatorView = ViewFinder.findView(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.Dj;
      ImageView firstImage = (ImageView) ViewFinder.findView(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.FK;
      ImageView secondImage = (ImageView) ViewFinder.findView(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.UW;
      SDTextView primaryText = (SDTextView) ViewFinder.findView(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.vX;
      SDTextView secondaryText = (SDTextView) ViewFinder.findView(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.SX;
      GradientInviteCodeTextView inviteCodeText = (GradientInviteCodeTextView) ViewFinder.findView(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new DialogActivityInviteBindBinding((ConstraintLayout) rootView, titleText,
          linearContainer, constraintContainer, separatorView, firstImage, secondImage, primaryText,
          secondaryText, inviteCodeText);
    }
    // For example, if the view for R.id.f4 is null, the block breaks with id equal to R.id.f4, and
    // getResourceName turns it into the package:type/entry form appended to the message; the
    // titleText and linearContainer lookups before it had already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
