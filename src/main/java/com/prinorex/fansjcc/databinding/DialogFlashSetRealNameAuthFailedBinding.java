/*
 * Binds the layout R.layout.a3 to a LinearLayout root and its single confirmButton text view. bind
 * succeeds only when confirmButton is found; otherwise it throws a NullPointerException naming
 * that ID.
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
 * Holds the views of a3 that its callers use, written from those callers.
 */
public final class DialogFlashSetRealNameAuthFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  private DialogFlashSetRealNameAuthFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSetRealNameAuthFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSetRealNameAuthFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.a3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSetRealNameAuthFailedBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single exit, so on a break id can only be
    // R.id.confirmButton.
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root cast must match the layout's top view type; a different root type throws
      // ClassCastException here.
      return new DialogFlashSetRealNameAuthFailedBinding((LinearLayout) rootView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
