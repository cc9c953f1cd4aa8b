/*
 * Gives typed access to a reminder dialog layout rooted in an SDConstraintLayout, with two images
 * and three text views. inflate creates the view tree and passes it to bind. bind looks up the
 * five children by id, one after another, and returns the binding only when all exist. Otherwise
 * it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogUserFanSignInRemindBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final SDTextView thirdTextView;

  private DialogUserFanSignInRemindBinding(@NonNull SDConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull SDTextView firstTextView,
      @NonNull ImageView secondImageView, @NonNull SDTextView secondTextView,
      @NonNull SDTextView thirdTextView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static DialogUserFanSignInRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static DialogUserFanSignInRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.D4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserFanSignInRemindBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so the shared error path after the labeled block reports the
    // id that failed.
    int id;
    missingId: {
      id = R.id.A0;
      ImageView firstImageView = (ImageView) ViewFinder.findView(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.N5;
      SDTextView firstTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Dj;
      ImageView secondImageView = (ImageView) ViewFinder.findView(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.VE;
      SDTextView secondTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView thirdTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // rootView is cast to SDConstraintLayout, matching the getRoot return type. A root of a
      // different type fails with ClassCastException rather than the missing-view error.
      return new DialogUserFanSignInRemindBinding((SDConstraintLayout) rootView, firstImageView,
          firstTextView, secondImageView, secondTextView, thirdTextView);
    }
    // The error is a NullPointerException, so callers that catch that type also catch a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
