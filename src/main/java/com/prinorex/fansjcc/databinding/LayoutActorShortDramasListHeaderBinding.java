/*
 * Binds a header layout made of one SDTextView and nothing else. bind performs no id lookups; it
 * only null-checks the root, casts it and stores it in both fields, so rootView and headerText are
 * the same object.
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

public final class LayoutActorShortDramasListHeaderBinding implements ViewBinding {
  @NonNull
  public final SDTextView rootView;

  @NonNull
  public final SDTextView headerText;

  private LayoutActorShortDramasListHeaderBinding(@NonNull SDTextView rootView,
      @NonNull SDTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public SDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActorShortDramasListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActorShortDramasListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it, not the parent, which keeps the
    // cast in bind valid. It is added to parent only if attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.Vd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActorShortDramasListHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerText is the root itself rather than a child view; a root of another class throws
    // ClassCastException here.
    SDTextView headerText = (SDTextView) rootView;

    return new LayoutActorShortDramasListHeaderBinding((SDTextView) rootView, headerText);
  }
}
