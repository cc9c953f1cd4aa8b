/*
 * Binds a layout made of a single SDTextView that is both the root and the title, so bind does no
 * lookups and both fields refer to the same view. inflate creates the view, optionally attaches it
 * to parent, and passes it to bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;

public final class ItemActorMedalWallDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final SDTextView rootView;

  @NonNull
  public final SDTextView titleText;

  private ItemActorMedalWallDetailHeaderBinding(@NonNull SDTextView rootView,
      @NonNull SDTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorMedalWallDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorMedalWallDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params during inflation; addView below runs only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.O7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorMedalWallDetailHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be an SDTextView; another root type throws a
    // ClassCastException.
    SDTextView titleText = (SDTextView) rootView;

    return new ItemActorMedalWallDetailHeaderBinding(titleText, titleText);
  }
}
