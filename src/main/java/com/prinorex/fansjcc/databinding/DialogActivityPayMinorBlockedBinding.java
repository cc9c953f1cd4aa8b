/*
 * Binds layout R.layout.T1, an SDLinearLayout root with three SDTextView children found by id, so
 * callers use typed final fields instead of searching the tree. Creation goes through inflate and
 * then bind, and bind fails fast with the name of the first id that yields no view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogActivityPayMinorBlockedBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView messageText;

  @NonNull
  public final SDTextView confirmText;

  /**
   * Private, so every instance comes from bind with three non-null views that have already been
   * cast.
   */
  private DialogActivityPayMinorBlockedBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDTextView messageText,
      @NonNull SDTextView confirmText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityPayMinorBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityPayMinorBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is added to it only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.T1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityPayMinorBlockedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run aN, UP, eV in that order; if more than one is missing, only the first
    // appears in the exception.
    missingId: {
      id = R.id.aN;
      SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.UP;
      SDTextView messageText = (SDTextView) ViewFinder.findView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.eV;
      SDTextView confirmText = (SDTextView) ViewFinder.findView(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not an SDLinearLayout.
      return new DialogActivityPayMinorBlockedBinding((SDLinearLayout) rootView, titleText,
          messageText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
