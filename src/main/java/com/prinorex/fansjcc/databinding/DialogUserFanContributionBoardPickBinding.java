/*
 * Gives typed access to a picker dialog layout with a LinearLayout root, two SDNumberWheelView
 * wheels and three SDTextView labels. inflate builds the tree from the layout resource and hands
 * it to bind. bind resolves the five children in field order and stops at the first one not found,
 * throwing with that id's resource name. Callers use the returned fields directly, and the binding
 * holds no other state.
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
import com.dataeye.design.widget.picker.wheelview.widget.SDNumberWheelView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogUserFanContributionBoardPickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDNumberWheelView firstWheelView;

  @NonNull
  public final SDTextView leftTextView;

  @NonNull
  public final SDTextView centerTextView;

  @NonNull
  public final SDTextView rightTextView;

  @NonNull
  public final SDNumberWheelView secondWheelView;

  private DialogUserFanContributionBoardPickBinding(@NonNull LinearLayout rootView,
      @NonNull SDNumberWheelView firstWheelView, @NonNull SDTextView leftTextView,
      @NonNull SDTextView centerTextView, @NonNull SDTextView rightTextView,
      @NonNull SDNumberWheelView secondWheelView) {
    this.rootView = rootView;
    this.firstWheelView = firstWheelView;
    this.leftTextView = leftTextView;
    this.centerTextView = centerTextView;
    this.rightTextView = rightTextView;
    this.secondWheelView = secondWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserFanContributionBoardPickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root itself,
   * so the view handed to bind is the layout's own root rather than the parent. With
   * attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static DialogUserFanContributionBoardPickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.C4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserFanContributionBoardPickBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The labeled block is left with break on the first
    // null, so later ids are never checked and id names exactly the missing view.
    int id;
    missingId: {
      id = R.id.Mx;
      SDNumberWheelView firstWheelView = (SDNumberWheelView) ViewFinder.findView(rootView, id);
      if (firstWheelView == null) {
        break missingId;
      }

      id = R.id.Nx;
      SDTextView leftTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.Ox;
      SDTextView centerTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (centerTextView == null) {
        break missingId;
      }

      id = R.id.Px;
      SDTextView rightTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.Qx;
      SDNumberWheelView secondWheelView = (SDNumberWheelView) ViewFinder.findView(rootView, id);
      if (secondWheelView == null) {
        break missingId;
      }

      // The wheels and labels are passed in the same order as the fields, and the root cast needs
      // a LinearLayout.
      return new DialogUserFanContributionBoardPickBinding((LinearLayout) rootView, firstWheelView,
          leftTextView, centerTextView, rightTextView, secondWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
