/*
 * Binds a thumbnail layout whose root is a FrameLayout holding one required RoundImageView.
 * inflate creates the tree and delegates to bind, which looks up that child and throws a
 * NullPointerException naming its ID when it is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewCharityCertificateThumbBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView imageView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout llContainer;

  private ViewCharityCertificateThumbBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imageView, @NonNull FrameLayout llContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharityCertificateThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCharityCertificateThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the explicit addView below. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.Fe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCharityCertificateThumbBinding bind(@NonNull View rootView) {
    // With only one required child, a direct if-check takes the place of the labeled block that
    // the multi-view bindings use.
    int id = R.id.Yf;
    RoundImageView ok = (RoundImageView) ViewFinder.findChildViewById(rootView, id);
    if (ok == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The container is the root itself, not a looked-up child, so no missing-view check applies to
    // it.
    FrameLayout llContainer = (FrameLayout) rootView;

    return new ViewCharityCertificateThumbBinding((FrameLayout) rootView, ok, llContainer);
  }
}
