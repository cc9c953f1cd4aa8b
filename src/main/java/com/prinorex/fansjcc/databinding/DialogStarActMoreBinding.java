/*
 * Holds typed references to the children of layout R.layout.k4 under a FrameLayout root. inflate
 * creates the tree and passes its root to bind, which resolves six child IDs in order and builds
 * the instance only when all are found. The first null lookup jumps out of the labeled block to an
 * exception naming that ID. contentLayout comes from R.id.if__2, not from the root, and the two
 * divider fields are plain Views.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogStarActMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View footerDivider;

  private DialogStarActMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView actionText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarActMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarActMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root, not the parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.k4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarActMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so the message below reports the exact ID whose
      // view was absent.
      id = R.id.if__2;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.UL;
      TextView titleText = (TextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nO;
      TextView subtitleText = (TextView) ViewFinder.find(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.PT;
      TextView actionText = (TextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Last lookup: a null here still leaves id equal to R.id.P10, so the exception names that
      // resource.
      id = R.id.P10;
      View footerDivider = ViewFinder.find(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only now; a root of another type fails here with
      // ClassCastException.
      return new DialogStarActMoreBinding((FrameLayout) rootView, contentLayout, divider, titleText,
          subtitleText, actionText, footerDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
