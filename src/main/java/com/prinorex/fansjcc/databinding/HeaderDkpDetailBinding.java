/*
 * Binds a header whose root is a ConstraintLayout. The header holds three SDTextView lines and a
 * MultiStatusView, each exposed as a final field. inflate creates the view tree and hands it to
 * bind. bind finds the four children in order, builds the binding only if all are present, and
 * otherwise throws with the name of the first missing ID.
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
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderDkpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final SDTextView valueText;

  private HeaderDkpDetailBinding(@NonNull ConstraintLayout root, @NonNull SDTextView titleText,
      @NonNull SDTextView subtitleText, @NonNull MultiStatusView statusView,
      @NonNull SDTextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusView = statusView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderDkpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDkpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root proper layout params. The view
    // is added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.L6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDkpDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Because id is reassigned right before every lookup, a break carries the exact failing ID to
    // the error below. Lookups after the failing one are never run.
    missingId: {
      id = R.id.F7;
      SDTextView titleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xc;
      SDTextView subtitleText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Jt;
      // The found view is cast to MultiStatusView. A different view class at this ID throws
      // ClassCastException rather than the missing-view error.
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findRequiredView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.VI;
      SDTextView valueText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding accepts only a root of that type.
      return new HeaderDkpDetailBinding((ConstraintLayout) rootView, titleText, subtitleText,
          statusView, valueText);
    }
    // The numeric ID is turned into its resource name before it is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
