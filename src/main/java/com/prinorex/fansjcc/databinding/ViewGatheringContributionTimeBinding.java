/*
 * Wraps the layout R.layout.Ze in a holder with a ConstraintLayout root, one DateLineView and two
 * SDTextView children. Both inflate overloads end in bind, and a view that is already inflated can
 * go straight to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only after all three are found. A holder therefore exists only with every field set;
 * a missing child makes bind throw instead.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.view.dateline.DateLineView;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringContributionTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DateLineView dateLineView;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final SDTextView secondTextView;

  private ViewGatheringContributionTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateLineView dateLineView, @NonNull SDTextView firstTextView,
      @NonNull SDTextView secondTextView) {
    this.rootView = rootView;
    this.dateLineView = dateLineView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringContributionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringContributionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, and only when attachToParent is true; in that case a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.Ze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringContributionTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.z7;
      DateLineView dateLineView = (DateLineView) ViewFinder.findChildViewById(rootView, id);
      if (dateLineView == null) {
        break missingId;
      }

      id = R.id.Jc;
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.kG;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, not with the missing-id message.
      return new ViewGatheringContributionTimeBinding((ConstraintLayout) rootView, dateLineView,
          firstTextView, secondTextView);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if R.id.z7 is found but R.id.Jc is not, the message names R.id.Jc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
