/*
 * Wraps the layout R.layout.gf in a holder with an SDLinearLayout root, an SDSpinnerLoadingView
 * and an SDTextView. Inflation goes through the inflate overloads into bind, or a view that is
 * already inflated can go to bind directly. bind finds the spinner first and the text second, and
 * builds the holder only when both exist.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.loading.SDSpinnerLoadingView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringStarLightChatLoadingBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDSpinnerLoadingView spinnerLoadingView;

  @NonNull
  public final SDTextView textView;

  private ViewGatheringStarLightChatLoadingBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDSpinnerLoadingView spinnerLoadingView, @NonNull SDTextView textView) {
    this.rootView = rootView;
    this.spinnerLoadingView = spinnerLoadingView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringStarLightChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringStarLightChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringStarLightChatLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.Cp;
      // A view under R.id.Cp of another type fails this cast with ClassCastException rather than
      // the missing-id error.
      SDSpinnerLoadingView spinnerLoadingView =
          (SDSpinnerLoadingView) ViewFinder.findChildViewById(rootView, id);
      if (spinnerLoadingView == null) {
        break missingId;
      }

      id = R.id.Ep;
      SDTextView textView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be an SDLinearLayout for this cast to succeed.
      return new ViewGatheringStarLightChatLoadingBinding((SDLinearLayout) rootView,
          spinnerLoadingView, textView);
    }
    // Reports R.id.Cp if the spinner is absent. R.id.Ep is reported only when the spinner was
    // found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
