/*
 * Holds typed references to the children of layout R.layout.i4, rooted in an SDConstraintLayout
 * that fills both rootView and contentLayout. inflate builds the tree and calls bind, which
 * resolves eight child IDs one after another. If all are found, bind calls the private
 * constructor; if any lookup yields null, it leaves the labeled block and throws a
 * NullPointerException carrying that ID's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogSpringSendFwNewBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SDConstraintLayout contentLayout;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  /**
   * Parameter order differs from the lookup order in bind, so a new view must be added in matching
   * positions at both the constructor and its call site.
   */
  private DialogSpringSendFwNewBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull SDConstraintLayout contentLayout, @NonNull ImageView topIcon,
      @NonNull ImageView bottomIcon, @NonNull TextView label, @NonNull EditText inputField,
      @NonNull TextView hintText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.label = label;
    this.inputField = inputField;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringSendFwNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringSendFwNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root; the parent only lends layout
    // params, and an actual attach happens below when requested.
    View root = inflater.inflate(R.layout.i4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringSendFwNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Df;
      ImageView leftIcon = (ImageView) ViewFinder.find(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // R.id.cg and R.id.CG are separate IDs; the first is bound to rightIcon and the second to
      // bottomIcon.
      id = R.id.cg;
      ImageView rightIcon = (ImageView) ViewFinder.find(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast only after the Df and cg lookups succeed, so those failures are reported
      // before a wrong root type would raise ClassCastException.
      SDConstraintLayout contentLayout = (SDConstraintLayout) rootView;

      id = R.id.jG;
      ImageView topIcon = (ImageView) ViewFinder.find(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.CG;
      ImageView bottomIcon = (ImageView) ViewFinder.find(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.DG;
      TextView label = (TextView) ViewFinder.find(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.GG;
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

      // Reached only when all eight lookups returned non-null views.
      return new DialogSpringSendFwNewBinding(contentLayout, leftIcon, rightIcon,
          contentLayout, topIcon, bottomIcon, label, inputField, hintText, actionText);
    }
    // For example, a null from the IG lookup leaves id equal to R.id.IG, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
