/*
 * Holds only the root of the creating overlay layout, so bind does no child lookups and cannot
 * fail for a missing view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;

/**
 * Binding for the "page being created" overlay; no child is bound.
 */
public final class ViewHeartNoteEditCreatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewHeartNoteEditCreatingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditCreatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps the return value as the inflated
    // FrameLayout rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_heart_note_edit_creating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditCreatingBinding bind(@NonNull View rootView) {
    // The cast is the only check here: a root that is not a FrameLayout throws ClassCastException.
    return new ViewHeartNoteEditCreatingBinding((FrameLayout) rootView);
  }
}
