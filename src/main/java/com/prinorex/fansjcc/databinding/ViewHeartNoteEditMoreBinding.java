/*
 * Binds the R.layout.Ef layout, whose root is a LinearLayout, to three SDTextView fields. The
 * inflate overloads produce the view tree and pass its root to bind. bind resolves each child in a
 * set order and throws on the first one missing, naming its resource.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewHeartNoteEditMoreBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the footer bindings, and getRoot
   * returns this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView changeGroup;

  @NonNull
  public final SDTextView deleteGroup;

  @NonNull
  public final SDTextView lockGroup;

  private ViewHeartNoteEditMoreBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView changeGroup, @NonNull SDTextView deleteGroup,
      @NonNull SDTextView lockGroup) {
    this.rootView = rootView;
    this.changeGroup = changeGroup;
    this.deleteGroup = deleteGroup;
    this.lockGroup = lockGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below adds the root to parent only when asked, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.Ef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run changeGroup, deleteGroup, then lockGroup. If R.id.zv is missing, for example,
    // R.id.BE is not searched and the message names R.id.zv.
    missingId: {
      id = R.id.J6;
      SDTextView changeGroup = ViewFinder.findChildViewById(rootView, id);
      if (changeGroup == null) {
        break missingId;
      }

      id = R.id.zv;
      SDTextView deleteGroup = ViewFinder.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.BE;
      SDTextView lockGroup = ViewFinder.findChildViewById(rootView, id);
      if (lockGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewHeartNoteEditMoreBinding((LinearLayout) rootView, changeGroup, deleteGroup,
          lockGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
