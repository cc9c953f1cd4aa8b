/*
 * Wraps a layout whose only bound view is its ConstraintLayout root: inflate hands the root to
 * bind, which rejects null and casts it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class ActivityAppLinkTransitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityAppLinkTransitBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLinkTransitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLinkTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add happens below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLinkTransitBinding bind(@NonNull View rootView) {
    // Without this check, a null root would be stored and getRoot would return null despite its
    // @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAppLinkTransitBinding((ConstraintLayout) rootView);
  }
}
