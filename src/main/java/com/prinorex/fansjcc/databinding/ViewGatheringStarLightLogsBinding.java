/*
 * Wraps the layout R.layout.hf in a holder whose only field is its FrameLayout root, with no child
 * lookups. The inflate overloads inflate without attaching, attach only on request and pass the
 * root to bind. bind checks only for a null root and then casts it.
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

public final class ViewGatheringStarLightLogsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ViewGatheringStarLightLogsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringStarLightLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringStarLightLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it is used directly by addView.
    View root = inflater.inflate(R.layout.hf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringStarLightLogsBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind checks for. The message
    // names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ViewGatheringStarLightLogsBinding((FrameLayout) rootView);
  }
}
