/*
 * Binds the R.layout.Ff layout to a back SDTextView, a RecyclerView and a content field. Unlike
 * the other fields, content is not searched by id: it is the root view itself, so content and
 * rootView refer to the same SDConstraintLayout. bind otherwise finds the children in order and
 * throws naming the first one missing, and the inflate overloads feed it the inflated root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewHeartNoteEditSolidBgBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final SDTextView back;

  /**
   * Same object as rootView, taken from the root cast rather than a child lookup.
   */
  @NonNull
  public final SDConstraintLayout content;

  @NonNull
  public final RecyclerView rvColor;

  private ViewHeartNoteEditSolidBgBinding(@NonNull SDConstraintLayout rootView,
      @NonNull SDTextView back, @NonNull SDConstraintLayout content,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartNoteEditSolidBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeartNoteEditSolidBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.Ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartNoteEditSolidBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.O0;
      SDTextView back = ViewFinder.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast comes after the back lookup, so a missing back is reported as
      // NullPointerException first. A root that is not an SDConstraintLayout throws
      // ClassCastException here, before rvColor is searched.
      SDConstraintLayout content = (SDConstraintLayout) rootView;

      // R.id.oC is also the id ViewHeartNoteEditTextTabFontBinding searches for its rvData list.
      id = R.id.oC;
      RecyclerView rvColor = ViewFinder.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      return new ViewHeartNoteEditSolidBgBinding((SDConstraintLayout) rootView, back, content,
          rvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
