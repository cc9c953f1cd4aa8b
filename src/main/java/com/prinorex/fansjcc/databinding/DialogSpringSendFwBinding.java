/*
 * Holds typed references to the children of layout R.layout.f4: three ImageViews, three TextViews
 * and an EditText under a ConstraintLayout root. inflate creates the tree and calls bind, which
 * resolves seven child IDs in a fixed order. bind builds the instance only when every one is
 * present; the first absent ID ends bind with a NullPointerException naming it. The root serves as
 * both rootView and contentLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogSpringSendFwBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  /**
   * Takes the same ConstraintLayout twice, as rootView and contentLayout, so the two fields refer
   * to one view.
   */
  private DialogSpringSendFwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText,
      @NonNull EditText inputField, @NonNull TextView hintText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringSendFwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringSendFwBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind expects as
    // its argument; attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.f4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringSendFwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Df;
      // Lookups run in the order Df, jG, CG, DG, GG, IG, WI; only the first failing one is
      // reported, so supplying it may expose the next.
      ImageView topIcon = (ImageView) ViewFinder.find(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the Df lookup
      // has succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.jG;
      ImageView leftIcon = (ImageView) ViewFinder.find(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.CG;
      ImageView rightIcon = (ImageView) ViewFinder.find(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.DG;
      TextView titleText = (TextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.GG;
      // The GG view must be an EditText; a plain TextView with that ID would fail this cast with
      // ClassCastException.
      EditText inputField = (EditText) ViewFinder.find(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.IG;
      TextView hintText = (TextView) ViewFinder.find(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.WI;
      TextView actionText = (TextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new DialogSpringSendFwBinding(contentLayout, topIcon, contentLayout,
          leftIcon, rightIcon, titleText, inputField, hintText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
