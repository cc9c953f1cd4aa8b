/*
 * Binds a layout with a ConstraintLayout root and two required ImageView children. inflate builds
 * the tree and passes the root to bind, which finds both children by ID and throws a
 * NullPointerException naming the first missing ID.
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

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewDecorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlags1;

  @NonNull
  public final ImageView ivFlags2;

  private ViewDecorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlags1,
      @NonNull ImageView ivFlags2) {
    this.rootView = rootView;
    this.ivFlags1 = ivFlags1;
    this.ivFlags2 = ivFlags2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDecorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDecorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below. A non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.Ie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDecorBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before its lookup means a break leaves id naming the child that was
    // not found. If ivFlags1 is missing, ivFlags2 is never looked up.
    missingId: {
      id = R.id.A0;
      ImageView ivFlags1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivFlags1 == null) {
        break missingId;
      }

      id = R.id.B7;
      ImageView ivFlags2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivFlags2 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewDecorBinding((ConstraintLayout) rootView, ivFlags1, ivFlags2);
    }
    // Reached only after a break; the resource name of the missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
