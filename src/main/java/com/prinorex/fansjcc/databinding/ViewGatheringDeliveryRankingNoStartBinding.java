/*
 * Wraps the layout R.layout.bf in a holder with a ConstraintLayout root and eight children: six
 * SDTextViews, a RecyclerView and a LinearLayout. Inflation goes through the inflate overloads
 * into bind, and a root that is already inflated can be passed to bind directly. bind checks the
 * eight ids one after another and builds the holder only when none is missing. The text view
 * fields are numbered in the order bind looks them up, so fourthTextView comes after recyclerView.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringDeliveryRankingNoStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final SDTextView thirdTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView fourthTextView;

  @NonNull
  public final SDTextView fifthTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SDTextView sixthTextView;

  private ViewGatheringDeliveryRankingNoStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView firstTextView, @NonNull SDTextView secondTextView,
      @NonNull SDTextView thirdTextView, @NonNull RecyclerView recyclerView,
      @NonNull SDTextView fourthTextView, @NonNull SDTextView fifthTextView,
      @NonNull LinearLayout linearLayout, @NonNull SDTextView sixthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.recyclerView = recyclerView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.linearLayout = linearLayout;
    this.sixthTextView = sixthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringDeliveryRankingNoStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringDeliveryRankingNoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false still lets the inflater use the parent's
    // layout params. The addView call below does the attaching, so a null parent is only allowed
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringDeliveryRankingNoStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the id that was not found. Later ids are not
    // checked, so only the first gap in this order is reported.
    missingId: {
      id = R.id.W;
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.l9;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv;
      SDTextView thirdTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The RecyclerView under R.id.oC is a required child here just as in the other ranking
      // layout. A layout without it stops at this point, after the first three text views were
      // found.
      id = R.id.oC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.BF;
      SDTextView fourthTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView fifthTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // This lookup is cast to LinearLayout, so whatever view carries R.id.KK must be a
      // LinearLayout or a subclass of it, or the cast throws ClassCastException.
      id = R.id.KK;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.LK;
      SDTextView sixthTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast. The constructor receives the children in
      // the same order bind found them.
      return new ViewGatheringDeliveryRankingNoStartBinding((ConstraintLayout) rootView,
          firstTextView, secondTextView, thirdTextView, recyclerView, fourthTextView, fifthTextView,
          linearLayout, sixthTextView);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
