/*
 * Binds the splash layout R.layout.m1, whose root is a FrameLayout holding two
 * FragmentContainerView children that are looked up by id. inflate builds the tree and calls bind.
 * bind either returns a binding or throws a NullPointerException naming the first absent
 * container.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is not a child lookup: bind casts the root itself to FrameLayout, so this field always
   * refers to the same view as rootView.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView secondFragmentContainer;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView secondFragmentContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.fragmentContainer = fragmentContainer;
    this.secondFragmentContainer = secondFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done afterwards by hand. This
    // way bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before missing children are checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.qF;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rF;
      FragmentContainerView secondFragmentContainer =
          (FragmentContainerView) ViewFinder.findChildViewById(rootView, id);
      if (secondFragmentContainer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, frameLayout, fragmentContainer,
          secondFragmentContainer);
    }
    // Only two ids can reach this point. For example, if fragmentContainer was found but
    // secondFragmentContainer was not, id is R.id.rF.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
