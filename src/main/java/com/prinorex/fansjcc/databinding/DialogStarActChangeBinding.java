/*
 * Holds typed references to the children of layout R.layout.j4 under a FrameLayout root. inflate
 * builds the tree and calls bind, which looks up five children by ID and keeps the divider as a
 * plain View. bind throws a NullPointerException naming the first ID that gives null. Here
 * contentLayout is a looked-up child, so it is a different view from rootView.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogStarActChangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as a plain View, so any view class may carry the R.id.jw ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  private DialogStarActChangeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarActChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarActChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the call returns the new root for bind; the manual attach
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.j4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarActChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.if__2;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      // No cast is applied, so this lookup can fail only by returning null.
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.UL;
      TextView titleText = (TextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.VL;
      TextView subtitleText = (TextView) ViewFinder.find(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mM;
      TextView actionText = (TextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup passed; a different root
      // type throws ClassCastException instead of the missing-view exception.
      return new DialogStarActChangeBinding((FrameLayout) rootView, contentLayout, divider,
          titleText, subtitleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
