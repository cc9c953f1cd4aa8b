/*
 * Holds typed references to the views of one layout whose root is a FrameLayout containing two
 * RoundImageViews, a nested FrameLayout and an SDTextView. Callers either inflate the layout with
 * one of the inflate overloads or wrap an existing view with bind. Both paths end in bind, which
 * looks up each child by id and stops at the first one that is absent, so every field of a
 * returned instance is non-null.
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
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemUserDynamicMediaGridBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView firstImage;

  @NonNull
  public final RoundImageView secondImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SDTextView text;

  private ItemUserDynamicMediaGridBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView firstImage, @NonNull RoundImageView secondImage,
      @NonNull FrameLayout container, @NonNull SDTextView text) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attaching is done
    // separately because inflate with attachToRoot true would return the parent, not the layout's
    // own root that bind casts. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.Pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicMediaGridBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The lookups run in field order and stop at the first absence. Because id is reassigned
    // before each lookup, a break leaves it holding the id that failed, and the later views are
    // never searched.
    missingId: {
      id = R.id.Bh;
      RoundImageView firstImage = (RoundImageView) ViewFinder.findView(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.hj;
      RoundImageView secondImage = (RoundImageView) ViewFinder.findView(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Zl;
      FrameLayout container = (FrameLayout) ViewFinder.findView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.SQ;
      SDTextView text = (SDTextView) ViewFinder.findView(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a root of any other type throws
      // ClassCastException here instead of producing a binding.
      return new ItemUserDynamicMediaGridBinding((FrameLayout) rootView, firstImage, secondImage,
          container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
