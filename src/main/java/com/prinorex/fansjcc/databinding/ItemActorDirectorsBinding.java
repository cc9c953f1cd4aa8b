/*
 * Binds three children of an inflated layout under a LinearLayout root: one image view and two
 * text views. inflate builds the view tree and hands it to bind. bind resolves each child by id
 * and fails fast with a NullPointerException naming the first missing id, so a returned binding
 * never has a null field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemActorDirectorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  private ItemActorDirectorsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView roleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorDirectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorDirectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params during inflation, but the view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.I7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorDirectorsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the id it searched for. For example, if
    // R.id.lR is not found, id is R.id.lR and that name goes into the exception.
    missingId: {
      id = R.id.oh;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.lR;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.uT;
      TextView roleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      return new ItemActorDirectorsBinding((LinearLayout) rootView, avatarImage,
          nameText, roleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
