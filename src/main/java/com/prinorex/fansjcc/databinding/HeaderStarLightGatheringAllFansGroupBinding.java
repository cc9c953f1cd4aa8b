/*
 * Inflates R.layout.n7 and exposes its ConstraintLayout root, four SDTextView instances and a
 * plain divider View through final fields. bind resolves those five ids in order. It either
 * constructs the binding or throws a NullPointerException naming the first id whose lookup
 * returned null, so every field of a built instance is non-null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class HeaderStarLightGatheringAllFansGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final SDTextView nameText;

  @NonNull
  public final SDTextView descText;

  private HeaderStarLightGatheringAllFansGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDTextView countText, @NonNull View divider,
      @NonNull SDTextView nameText, @NonNull SDTextView descText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
    this.divider = divider;
    this.nameText = nameText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStarLightGatheringAllFansGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStarLightGatheringAllFansGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the inflated root. Attaching is done by hand below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.n7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStarLightGatheringAllFansGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id holding the failing id. For example, a missing
    // R.id.Yn stops the sequence before R.id.ht and R.id.J20 are tried.
    missingId: {
      id = R.id.Y;
      SDTextView titleText = (SDTextView) ViewFinder.find(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Za;
      SDTextView countText = (SDTextView) ViewFinder.find(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.Yn;
      // No cast is applied here, so a view of any type with this id is accepted.
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ht;
      SDTextView nameText = (SDTextView) ViewFinder.find(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.J20;
      SDTextView descText = (SDTextView) ViewFinder.find(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // rootView is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all five lookups pass.
      return new HeaderStarLightGatheringAllFansGroupBinding((ConstraintLayout) rootView, titleText,
          countText, divider, nameText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
