/*
 * Holds typed references to the children of layout R.layout.e4. The inflate methods build the view
 * tree and pass its root to bind. bind fetches each required child by ID and either returns an
 * instance or throws, naming the first ID it could not resolve.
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

public final class DialogSpringNotEnoughBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView sdText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView label;

  private DialogSpringNotEnoughBinding(@NonNull LinearLayout rootView, @NonNull SDTextView sdText,
      @NonNull LinearLayout contentLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.sdText = sdText;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpringNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpringNotEnoughBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the new root rather than the parent, while the
    // parent still supplies layout params; attaching happens below instead.
    View root = inflater.inflate(R.layout.e4, parent, false);
    // A non-null parent is required here; a null one fails with a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpringNotEnoughBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failing ID, e.g. R.id.aN
    // when the label lookup gives null.
    missingId: {
      id = R.id.K5;
      SDTextView sdText = (SDTextView) ViewFinder.find(rootView, id);
      if (sdText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView and contentLayout end up as the same
      // object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.aN;
      TextView label = (TextView) ViewFinder.find(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DialogSpringNotEnoughBinding(contentLayout, sdText, contentLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
