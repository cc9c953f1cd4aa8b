/*
 * Holds typed references to the children of layout R.layout.l4, whose LinearLayout root fills both
 * rootView and contentLayout. bind resolves A0, K5, aN and lR in that order, casting two of them
 * to SDTextView. It returns a new instance only when none is null; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogStarButouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final SDTextView actionText;

  private DialogStarButouBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull SDTextView titleText, @NonNull LinearLayout contentLayout, @NonNull TextView label,
      @NonNull SDTextView actionText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.label = label;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarButouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarButouBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; the parent only supplies
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.l4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarButouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.A0;
      ImageView icon = (ImageView) ViewFinder.find(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.K5;
      // The view at R.id.K5 must be an SDTextView here; another view type throws
      // ClassCastException before the null check runs.
      SDTextView titleText = (SDTextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root happens after the A0 and K5 lookups, so their absence is reported first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.aN;
      TextView label = (TextView) ViewFinder.find(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lR;
      SDTextView actionText = (SDTextView) ViewFinder.find(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new DialogStarButouBinding(contentLayout, icon, titleText, contentLayout, label,
          actionText);
    }
    // For example, if the lR lookup gives null, id is R.id.lR and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
