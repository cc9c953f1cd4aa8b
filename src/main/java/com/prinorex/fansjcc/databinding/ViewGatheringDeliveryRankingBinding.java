/*
 * Wraps the layout R.layout.af in a holder with a ConstraintLayout root, five SDTextView children
 * and one RecyclerView. The one-argument inflate passes a null parent to the three-argument one,
 * which inflates without attaching and then hands the root to bind. bind looks up the six children
 * in declaration order and builds the holder only when every lookup succeeds. Otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewGatheringDeliveryRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final SDTextView thirdTextView;

  @NonNull
  public final SDTextView fourthTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView footerTextView;

  private ViewGatheringDeliveryRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView firstTextView, @NonNull SDTextView secondTextView,
      @NonNull SDTextView thirdTextView, @NonNull SDTextView fourthTextView,
      @NonNull RecyclerView recyclerView, @NonNull SDTextView footerTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.recyclerView = recyclerView;
    this.footerTextView = footerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringDeliveryRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringDeliveryRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind sees the layout's own root even when
    // attachToParent is true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.af, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringDeliveryRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The order of the lookups decides which id is reported when several are absent, because the
    // first null breaks out before later ids are tried.
    missingId: {
      id = R.id.W;
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Kc;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Lc;
      SDTextView thirdTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.Mc;
      SDTextView fourthTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The view under R.id.oC must be a RecyclerView or a subclass of it, or the cast throws
      // ClassCastException before the null check runs.
      id = R.id.oC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView footerTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another type fails here even
      // after all six children were found.
      return new ViewGatheringDeliveryRankingBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView, recyclerView, footerTextView);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message. For
    // example, a missing R.id.Mc stops the block after three successful lookups and reports that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
