/*
 * Binds a layout whose root is an SDLinearLayout. The root holds five SDTextViews and one plain
 * View found by id. Both inflate overloads build R.layout.o2 and pass it to bind, which checks ids
 * in a fixed order. bind returns the binding when every check passes, and otherwise throws with
 * the first missing id. The root is stored both as root and as contentLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogClearStarLightBinding implements ViewBinding {

@NonNull
public final SDLinearLayout root;

@NonNull
public final SDTextView closeText;

@NonNull
public final SDTextView titleText;

@NonNull
public final SDTextView subtitleText;

/**
 * Plain View type, so bind checks only that the id exists, not which class it has.
 */
@NonNull
public final View dividerView;

/**
 * Same object as root: bind casts rootView for it rather than looking up a child.
 */
@NonNull
public final SDLinearLayout contentLayout;

@NonNull
public final SDTextView leftText;

@NonNull
public final SDTextView rightText;

private DialogClearStarLightBinding(@NonNull SDLinearLayout root, @NonNull SDTextView closeText,
    @NonNull SDTextView titleText, @NonNull SDTextView subtitleText, @NonNull View dividerView,
    @NonNull SDLinearLayout contentLayout, @NonNull SDTextView leftText,
    @NonNull SDTextView rightText) {
  this.root = root;
  this.closeText = closeText;
  this.titleText = titleText;
  this.subtitleText = subtitleText;
  this.dividerView = dividerView;
  this.contentLayout = contentLayout;
  this.leftText = leftText;
  this.rightText = rightText;
}

@Override
@NonNull
public SDLinearLayout getRoot() {
  return root;
}

@NonNull
public static DialogClearStarLightBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogClearStarLightBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent lends layout parameters without receiving the view. The view is added below only
  // when attachToParent is true, which requires a non-null parent.
  View root = inflater.inflate(R.layout.o2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogClearStarLightBinding bind(@NonNull View rootView) {
  int id;
  // A null lookup breaks to the error path with id still set to the id that failed.
  missingId: {
    id = R.id.P3;
    SDTextView closeText = (SDTextView) ViewFinder.findView(rootView, id);
    if (closeText == null) {
      break missingId;
    }

    id = R.id.K5;
    SDTextView titleText = (SDTextView) ViewFinder.findView(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    id = R.id.N5;
    SDTextView subtitleText = (SDTextView) ViewFinder.findView(rootView, id);
    if (subtitleText == null) {
      break missingId;
    }

    id = R.id.L7;
    View dividerView = ViewFinder.findView(rootView, id);
    if (dividerView == null) {
      break missingId;
    }

    // Cast between the fourth and fifth lookups. A wrong root class therefore throws
    // ClassCastException even if later ids are also missing.
    SDLinearLayout contentLayout = (SDLinearLayout) rootView;

    id = R.id.iH;
    SDTextView leftText = (SDTextView) ViewFinder.findView(rootView, id);
    if (leftText == null) {
      break missingId;
    }

    id = R.id.WI;
    SDTextView rightText = (SDTextView) ViewFinder.findView(rootView, id);
    if (rightText == null) {
      break missingId;
    }

    return new DialogClearStarLightBinding((SDLinearLayout) rootView, closeText, titleText,
        subtitleText, dividerView, contentLayout, leftText, rightText);
  }
  // Turns the failing id into its resource name for the exception message. Only a break reaches
  // this line.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
