/*
 * Holds typed references to the views of R.layout.R0, a layout whose root is a LinearLayout.
 * inflate builds the view tree and passes its root to bind. bind finds four SDTextView children
 * and a TitleBarView by id and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityPrivacyExplainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final SDTextView fourthTextView;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final SDTextView thirdTextView;

  @NonNull
  public final TitleBarView titleBarView;

  /**
   * Only bind calls this, after all lookups have succeeded. Four arguments share the SDTextView
   * type and are positional, so the call must follow this list (first, fourth, second, third),
   * which differs from the lookup order in bind.
   */
  private ActivityPrivacyExplainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SDTextView firstTextView,
      @NonNull SDTextView fourthTextView, @NonNull SDTextView secondTextView,
      @NonNull SDTextView thirdTextView, @NonNull TitleBarView titleBarView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.fourthTextView = fourthTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the layout params while the
    // returned view stays the layout root. Attaching, when asked for, is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.R0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result here skips every later lookup, so only this id appears in the error even if
      // others are also missing.
      id = R.id.J5;
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // The root view itself serves as the content layout
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.lz;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.mz;
      SDTextView thirdTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.MI;
      SDTextView fourthTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object, so the binding holds the root under
      // two fields. contentLayout is never looked up by id and so can never trigger the
      // missing-view exception.
      return new ActivityPrivacyExplainBinding((LinearLayout) rootView, contentLayout,
          firstTextView, fourthTextView, secondTextView, thirdTextView, titleBarView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
