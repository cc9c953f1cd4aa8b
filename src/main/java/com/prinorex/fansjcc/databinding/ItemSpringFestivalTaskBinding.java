/*
 * Holds typed references to the views of the R.layout.Bc item: a ConstraintLayout root, four
 * SDTextView children and one ImageView. inflate creates the tree and delegates to bind. bind
 * looks up all five children by ID and builds the holder only once each is found; otherwise it
 * throws a NullPointerException that carries the missing view's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemSpringFestivalTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  /**
   * Parameter order is firstText, fourthText, imageView, secondText, thirdText, which differs from
   * the lookup order in bind; because four arguments share the SDTextView type, a swap at the call
   * site would still compile and bind the wrong views.
   */
  private ItemSpringFestivalTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView firstText, @NonNull SDTextView fourthText, @NonNull ImageView imageView,
      @NonNull SDTextView secondText, @NonNull SDTextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.imageView = imageView;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpringFestivalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpringFestivalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added to parent afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.Bc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpringFestivalTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed;
    // for example, if R.id.ub is absent, the name of R.id.ub goes into the exception.
    missingId: {
      id = R.id.A1;
      SDTextView firstText = (SDTextView) ViewFinder.find(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.E7;
      SDTextView secondText = (SDTextView) ViewFinder.find(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.ub;
      SDTextView thirdText = (SDTextView) ViewFinder.find(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.Ee;
      ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView fourthText = (SDTextView) ViewFinder.find(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the order of the lookups
      // above.
      return new ItemSpringFestivalTaskBinding((ConstraintLayout) rootView, firstText, fourthText,
          imageView, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
