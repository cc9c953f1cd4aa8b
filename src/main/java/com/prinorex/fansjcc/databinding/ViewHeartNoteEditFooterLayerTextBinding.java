/*
 * Binds the R.layout.Df layout, a ConstraintLayout root holding an SDTextView, an EditText and a
 * LinearLayout, to final fields. bind finds the three children in order and throws a
 * NullPointerException naming the first absent id. The inflate overloads only inflate the layout
 * and delegate to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewHeartNoteEditFooterLayerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView editDone;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout inputLayout;

  private ViewHeartNoteEditFooterLayerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView editDone, @NonNull EditText etText, @NonNull LinearLayout inputLayout) {
    this.rootView = rootView;
    this.editDone = editDone;
    this.etText = etText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditFooterLayerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller must place
    // getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditFooterLayerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. If attachToParent is true, parent must be non-null or the
    // addView below throws.
    View root = inflater.inflate(R.layout.Df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditFooterLayerTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // At each break, id still holds the id just searched. For example, a missing R.id.D8 puts its
    // name in the message, and R.id.if__2 is never looked up.
    missingId: {
      id = R.id.K5;
      SDTextView editDone = ViewFinder.findChildViewById(rootView, id);
      if (editDone == null) {
        break missingId;
      }

      id = R.id.D8;
      EditText etText = ViewFinder.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.if__2;
      LinearLayout inputLayout = ViewFinder.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Only reached after all three lookups returned non-null views. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ViewHeartNoteEditFooterLayerTextBinding((ConstraintLayout) rootView, editDone,
          etText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
