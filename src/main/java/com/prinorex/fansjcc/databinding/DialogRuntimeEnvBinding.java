/*
 * Exposes the views of a dialog layout inflated from R.layout.P3 through final fields: an
 * SDLinearLayout root, stored as both rootView and rootLayout, and six SDTextView children looked
 * up by id. inflate builds the view tree and then calls bind. bind checks the children in a fixed
 * order and returns a binding only when all six are found; otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class DialogRuntimeEnvBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView closeText;

  @NonNull
  public final SDTextView infoText;

  @NonNull
  public final SDTextView detailText;

  @NonNull
  public final SDTextView statusText;

  @NonNull
  public final SDTextView extraText;

  /**
   * Holds the same object as rootView, since bind sets it from the root and not from a lookup.
   */
  @NonNull
  public final SDLinearLayout rootLayout;

  @NonNull
  public final SDTextView actionText;

  private DialogRuntimeEnvBinding(@NonNull SDLinearLayout rootView, @NonNull SDTextView closeText,
      @NonNull SDTextView infoText, @NonNull SDTextView detailText, @NonNull SDTextView statusText,
      @NonNull SDTextView extraText, @NonNull SDLinearLayout rootLayout,
      @NonNull SDTextView actionText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.infoText = infoText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.extraText = extraText;
    this.rootLayout = rootLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuntimeEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuntimeEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below so that the inflated root, not parent, is returned for
    // binding.
    View root = inflater.inflate(R.layout.P3, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuntimeEnvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.P3 is an id resource, separate from R.layout.P3 in inflate; Java keeps the two in
      // different nested classes of R.
      id = R.id.P3;
      SDTextView closeText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.cw;
      SDTextView infoText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.dw;
      SDTextView detailText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.ew;
      SDTextView statusText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.fw;
      SDTextView extraText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing and leaves id at fw. A root
      // that is not an SDLinearLayout throws ClassCastException here, before the WI lookup runs.
      SDLinearLayout rootLayout = (SDLinearLayout) rootView;

      id = R.id.WI;
      SDTextView actionText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same root object.
      return new DialogRuntimeEnvBinding((SDLinearLayout) rootView, closeText, infoText, detailText,
          statusText, extraText, rootLayout, actionText);
    }
    // id holds the first id whose lookup returned null, which is the one the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
