/*
 * Binds a layout whose root is a single SDTextView, so no child lookup is needed: bind casts the
 * root and exposes it twice, as rootView and as tabText.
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

public final class ItemUserFanSubTabBinding implements ViewBinding {
  @NonNull
  public final SDTextView rootView;

  @NonNull
  public final SDTextView tabText;

  private ItemUserFanSubTabBinding(@NonNull SDTextView rootView, @NonNull SDTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public SDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFanSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFanSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFanSubTabBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a binding whose fields are null could
    // be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabText is the root itself, not a child, so both fields always refer to the same object. A
    // root that is not an SDTextView throws ClassCastException here.
    SDTextView tabText = (SDTextView) rootView;

    return new ItemUserFanSubTabBinding((SDTextView) rootView, tabText);
  }
}
