/*
 * Wraps a ConstraintLayout-rooted layout with three SDTextViews, a plain View and a Barrier,
 * giving callers typed fields in place of repeated lookups. Both inflate overloads go through
 * bind, which resolves the five ids in order and throws on the first one that is missing. A
 * returned binding therefore never holds a null view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemUserFanContributionDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView valueText;

  /**
   * Held as a plain View, so any view type under its id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SDTextView labelText;

  @NonNull
  public final Barrier barrier;

  private ItemUserFanContributionDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDTextView valueText, @NonNull View divider,
      @NonNull SDTextView labelText, @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.divider = divider;
    this.labelText = labelText;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFanContributionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFanContributionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, so inflate returns the layout root rather than
    // the parent. Attaching is done by addView only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.Rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFanContributionDataBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.x7;
      SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.y7;
      SDTextView valueText = (SDTextView) ViewFinder.findView(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.rf;
      // Unlike the other lookups this one applies no cast, so only absence can make this step
      // fail.
      View divider = ViewFinder.findView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.jt;
      SDTextView labelText = (SDTextView) ViewFinder.findView(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.MG;
      Barrier barrier = (Barrier) ViewFinder.findView(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens last, after all five children are found,
      // so a wrong root type fails here with ClassCastException.
      return new ItemUserFanContributionDataBinding((ConstraintLayout) rootView, titleText,
          valueText, divider, labelText, barrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
