/*
 * Wraps a dialog layout whose root is a LinearLayout in a holder of typed view references. inflate
 * builds the tree from R.layout.K2 and hands it to bind, or a caller can pass a view it already
 * has straight to bind. bind looks up three TextView children by id and stops at the first one not
 * found, throwing an exception that names it. getRoot returns the view to display.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogDressedDecoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView disDesc;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView use;

  /**
   * contentLayout is given the same object as rootView, so the two fields always refer to the one
   * root LinearLayout.
   */
  private DialogDressedDecoBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView disDesc, @NonNull LinearLayout contentLayout, @NonNull TextView use) {
    this.rootView = rootView;
    this.desc = desc;
    this.disDesc = disDesc;
    this.contentLayout = contentLayout;
    this.use = use;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDressedDecoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out leaves id set to the first
    // view that was not found, and only that view is reported.
    missingId: {
      id = R.id.K5;
      TextView desc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView disDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (disDesc == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException here,
      // before the lookup of use runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.WI;
      TextView use = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      return new DialogDressedDecoBinding(contentLayout, desc, disDesc, contentLayout, use);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDressedDecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDressedDecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; when attachToParent is true parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.K2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
