/*
 * Binds a LinearLayout-rooted layout with three SDTextViews and two TextViews. Both inflate
 * overloads build R.layout.n2 and call bind. bind resolves five ids in a fixed order and throws a
 * NullPointerException naming the first id that yields no view. The root view is stored twice, as
 * root and as buttonLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogCancelStarActBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final SDTextView cancelText;

@NonNull
public final SDTextView confirmText;

/**
 * Holds the root itself, because bind casts rootView for this field instead of finding a child by
 * id.
 */
@NonNull
public final LinearLayout buttonLayout;

@NonNull
public final SDTextView starText;

@NonNull
public final TextView titleText;

@NonNull
public final TextView descText;

private DialogCancelStarActBinding(@NonNull LinearLayout root, @NonNull SDTextView cancelText,
    @NonNull SDTextView confirmText, @NonNull LinearLayout buttonLayout,
    @NonNull SDTextView starText, @NonNull TextView titleText, @NonNull TextView descText) {
  this.root = root;
  this.cancelText = cancelText;
  this.confirmText = confirmText;
  this.buttonLayout = buttonLayout;
  this.starText = starText;
  this.titleText = titleText;
  this.descText = descText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return root;
}

@NonNull
public static DialogCancelStarActBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogCancelStarActBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates against the parent only for layout parameters. It attaches the view below on request,
  // which needs a non-null parent when attachToParent is true.
  View root = inflater.inflate(R.layout.n2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogCancelStarActBinding bind(@NonNull View rootView) {
  int id;
  // The labeled block gives every null lookup one shared exit. id keeps the last id tried, which
  // the error path reports.
  missingId: {
    id = R.id.P3;
    SDTextView cancelText = (SDTextView) ViewFinder.findView(rootView, id);
    if (cancelText == null) {
      break missingId;
    }

    id = R.id.K5;
    SDTextView confirmText = (SDTextView) ViewFinder.findView(rootView, id);
    if (confirmText == null) {
      break missingId;
    }

    // No lookup and no null check here. A root that is not a LinearLayout throws
    // ClassCastException before the remaining three ids are looked at.
    LinearLayout buttonLayout = (LinearLayout) rootView;

    id = R.id.WI;
    SDTextView starText = (SDTextView) ViewFinder.findView(rootView, id);
    if (starText == null) {
      break missingId;
    }

    id = R.id.aN;
    TextView titleText = (TextView) ViewFinder.findView(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.dV;
    TextView descText = (TextView) ViewFinder.findView(rootView, id);
    if (descText == null) {
      break missingId;
    }

    // This root cast matches the one for buttonLayout, so both fields hold the same instance.
    return new DialogCancelStarActBinding((LinearLayout) rootView, cancelText, confirmText,
        buttonLayout, starText, titleText, descText);
  }
  // Reached only through a break. The message carries the resource name of the first id in lookup
  // order that was not found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
