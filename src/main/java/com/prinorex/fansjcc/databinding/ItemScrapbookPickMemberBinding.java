/*
 * Wraps one inflated list-item layout whose root is a ConstraintLayout and holds typed references
 * to its image and text children. Callers either go through inflate, which creates the view tree
 * and hands it to bind, or call bind on a tree they already have. Both paths end in the private
 * constructor, and bind calls it only after both lookups succeed, so every instance has all three
 * references set.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemScrapbookPickMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SDTextView text;

  private ItemScrapbookPickMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull SDTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrapbookPickMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrapbookPickMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false so inflate returns the item root itself, which bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.Wb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrapbookPickMemberBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.yf;
      // If a view of another type sits under this id, the cast throws ClassCastException before
      // the null check is reached.
      ImageView image = (ImageView) ViewFinder.findView(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.IV;
      SDTextView text = (SDTextView) ViewFinder.findView(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemScrapbookPickMemberBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
