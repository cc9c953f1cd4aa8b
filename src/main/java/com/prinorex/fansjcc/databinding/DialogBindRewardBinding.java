/*
 * Binds R.layout.g2, a ConstraintLayout root holding a title, a reward SDLinearLayout, two further
 * SDTextViews, a divider and a confirm text. The static inflate methods create the tree and pass
 * it to bind, which resolves six IDs one after another inside a labeled block. A null lookup jumps
 * out of the block to a NullPointerException naming that ID, and only a full pass reaches the
 * private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogBindRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView textTitle;

  @NonNull
  public final SDLinearLayout layoutReward;

  @NonNull
  public final SDTextView textAmount;

  @NonNull
  public final SDTextView textSubtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final SDTextView textConfirm;

  /**
   * Arguments are stored unchanged; their order must match the call in bind, since several share
   * the SDTextView type and a swapped pair would still compile.
   */
  private DialogBindRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView textTitle, @NonNull SDLinearLayout layoutReward,
      @NonNull SDTextView textAmount, @NonNull SDTextView textSubtitle, @NonNull View divider,
      @NonNull SDTextView textConfirm) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.layoutReward = layoutReward;
    this.textAmount = textAmount;
    this.textSubtitle = textSubtitle;
    this.divider = divider;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached separately below.
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is T0, W0, N5, WI, FK, D00; e.g. with both W0 and FK absent, the error names W0
    // because the break happens before FK is tried.
    missingId: {
      id = R.id.T0;
      SDTextView textTitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.W0;
      SDLinearLayout layoutReward = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.N5;
      SDTextView textAmount = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView textSubtitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.FK;
      // No cast is needed since the field is a plain View, so FK may be any view type.
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.D00;
      SDTextView textConfirm = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      return new DialogBindRewardBinding((ConstraintLayout) rootView, textTitle, layoutReward,
          textAmount, textSubtitle, divider, textConfirm);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
