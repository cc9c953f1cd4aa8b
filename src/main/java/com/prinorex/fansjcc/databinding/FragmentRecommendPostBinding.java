/*
 * Wraps the R.layout.n6 layout, whose root is itself the FrameLayout exposed as contentFrame, so
 * getRoot and contentFrame return the same view. bind looks up no children: it only rejects a null
 * root and casts it.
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

public final class FragmentRecommendPostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private FragmentRecommendPostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when requested; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.n6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendPostBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is caught here and raises a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentFrame = (FrameLayout) rootView;

    return new FragmentRecommendPostBinding((FrameLayout) rootView, contentFrame);
  }
}
