/*
 * Wraps the layout R.layout.ef in a holder with an SDLinearLayout root, two SDTextView children
 * and a CountDownTextView. Both inflate overloads lead to bind, which finds the three children in
 * order. bind builds the holder only when all three are present; otherwise it throws naming the
 * first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.CountDownTextView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringNextActivityTipsBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView titleTextView;

  @NonNull
  public final CountDownTextView countDownTextView;

  @NonNull
  public final SDTextView tipsTextView;

  private ViewGatheringNextActivityTipsBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView titleTextView, @NonNull CountDownTextView countDownTextView,
      @NonNull SDTextView tipsTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.countDownTextView = countDownTextView;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringNextActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringNextActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringNextActivityTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.y2;
      SDTextView titleTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.F6;
      // The view under R.id.F6 must be a CountDownTextView or a subclass, or this cast throws
      // ClassCastException instead of reporting a missing id.
      CountDownTextView countDownTextView =
          (CountDownTextView) ViewFinder.findChildViewById(rootView, id);
      if (countDownTextView == null) {
        break missingId;
      }

      id = R.id.VI;
      SDTextView tipsTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The root must be an SDLinearLayout for the cast
      // to pass.
      return new ViewGatheringNextActivityTipsBinding((SDLinearLayout) rootView, titleTextView,
          countDownTextView, tipsTextView);
    }
    // Reports the id that failed first, for example R.id.VI when the title and countdown views
    // were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
