/*
 * Binds a dialog layout from R.layout.Q3 whose ConstraintLayout root holds two SDTextView
 * children, found by id. inflate builds the view tree and bind fills the fields, exposing the root
 * as both rootView and rootLayout. bind throws NullPointerException naming the first id it fails
 * to find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogSavePictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView saveText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SDTextView canCancelCancelText;

  private DialogSavePictureBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView saveText,
      @NonNull ConstraintLayout rootLayout, @NonNull SDTextView canCancelCancelText) {
    this.rootView = rootView;
    this.saveText = saveText;
    this.rootLayout = rootLayout;
    this.canCancelCancelText = canCancelCancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so that bind receives the root itself.
    View root = inflater.inflate(R.layout.Q3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This uses the same id, P3, as the first lookup in the runtime environment binding.
      id = R.id.P3;
      SDTextView saveText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // This is the root itself, so it needs no null check and id stays P3; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.uD;
      SDTextView canCancelCancelText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (canCancelCancelText == null) {
        break missingId;
      }

      // Reached only when both lookups have returned non-null views.
      return new DialogSavePictureBinding((ConstraintLayout) rootView, saveText, rootLayout,
          canCancelCancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
