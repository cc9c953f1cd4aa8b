/*
 * Binds a layout made of a single FrameLayout and exposes that one view through two fields.
 * inflate builds it and calls bind. bind does no child lookup; it checks for null and casts the
 * root.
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

public final class FragmentStaticSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private FragmentStaticSplashBinding(@NonNull FrameLayout rootView,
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
  public static FragmentStaticSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent provides layout params only. Attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.y6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticSplashBinding bind(@NonNull View rootView) {
    // Needed because there is no child lookup that would otherwise catch a null root; the message
    // here is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: contentFrame is the root itself, so rootView and contentFrame
    // refer to the same FrameLayout. A root of any other type fails this cast with
    // ClassCastException.
    FrameLayout contentFrame = (FrameLayout) rootView;
    return new FragmentStaticSplashBinding((FrameLayout) rootView, contentFrame);
  }
}
