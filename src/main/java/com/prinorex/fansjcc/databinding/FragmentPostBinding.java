/*
 * Binds the views of one inflated layout whose root is a ConstraintLayout holding two SDTextViews,
 * an SDLinearLayout, an ImageView and a BaseListView. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up each child by id in a fixed order. It then either
 * builds the binding or throws an exception naming the first id it could not find. The private
 * constructor sets every field once, so a binding never changes after it is built.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.list.BaseListView;

public final class FragmentPostBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SDLinearLayout linearLayout;

  @NonNull public final ImageView imageView;

  @NonNull public final BaseListView listView;

  @NonNull public final SDTextView subtitleText;

  @NonNull public final SDTextView titleText;

  /**
   * Arguments arrive in the order bind looks the views up, not in field order. titleText and
   * subtitleText share a type, so swapping them still compiles but wires each field to the other
   * view.
   */
  private FragmentPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDLinearLayout linearLayout,
      @NonNull ImageView imageView, @NonNull BaseListView listView,
      @NonNull SDTextView subtitleText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with parent lets the inflater build layout params from parent without adding
    // the view. When attachToParent is true the view is added on the next line, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.g6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.A1;
      SDTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.M3;
      SDLinearLayout linearLayout = ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Ee;
      ImageView imageView = ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cu;
      BaseListView listView = ViewFinder.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.JI;
      SDTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPostBinding((ConstraintLayout) rootView, titleText, linearLayout,
          imageView, listView, subtitleText);
    }
    // id still holds the lookup that broke out. For example, if only the subtitle view is absent,
    // the message carries the resource name of R.id.JI.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
