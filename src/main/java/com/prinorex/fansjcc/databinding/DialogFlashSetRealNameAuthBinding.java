/*
 * Binds the layout R.layout.Z2 to a LinearLayout root and two text views, closeButton and
 * confirmButton. inflate builds the tree and passes it to bind. bind finds both children by ID and
 * returns the binding, or throws a NullPointerException naming the missing one.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of Z2 that its callers use, written from those callers.
 */
public final class DialogFlashSetRealNameAuthBinding implements ViewBinding {
  /**
   * Private, unlike the root fields of the dialog_diy_doll bindings, so outside code reaches the
   * root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  private DialogFlashSetRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSetRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSetRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSetRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeButton is checked first, so when both buttons are missing the message names
      // closeButton and confirmButton is never searched.
      id = R.id.closeButton;
      TextView closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogFlashSetRealNameAuthBinding((LinearLayout) rootView, closeButton, confirmButton);
    }
    // Reached only through a break; the ID left in id is turned into its resource name for the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
