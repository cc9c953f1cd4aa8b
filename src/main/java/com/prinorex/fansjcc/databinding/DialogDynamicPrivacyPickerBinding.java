/*
 * Holds typed references to the views of a dialog layout: the root LinearLayout, two ImageViews,
 * two LinearLayouts and three SDTextViews. inflate creates the layout, optionally adds it to a
 * parent, and passes it to bind. bind looks up each child by id through ViewFinder, either
 * building the immutable holder or throwing with the name of the first view it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.util.ViewFinder;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;

public final class DialogDynamicPrivacyPickerBinding implements ViewBinding {
  /**
   * Root view of the layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final SDTextView textOne;

  @NonNull
  public final SDTextView textTwo;

  @NonNull
  public final SDTextView textThree;

  /**
   * Private, so instances come only from bind, and every field has already passed a non-null check
   * there.
   */
  private DialogDynamicPrivacyPickerBinding(@NonNull LinearLayout root, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo,
      @NonNull SDTextView textOne, @NonNull SDTextView textTwo, @NonNull SDTextView textThree) {
    this.root = root;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDynamicPrivacyPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment yields a detached view without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicPrivacyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs,
    // rather than the parent. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.E2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicPrivacyPickerBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the id of the missing view.
    int id;
    // The lookups run in a fixed order, and the first one that fails breaks out with id still
    // holding its value. This skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.wg;
      ImageView imageOne = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.xg;
      ImageView imageTwo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.jk;
      LinearLayout layoutOne = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.kk;
      LinearLayout layoutTwo = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.HH;
      SDTextView textOne = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.KN;
      SDTextView textTwo = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.PN;
      SDTextView textThree = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of any other type throws
      // ClassCastException here.
      return new DialogDynamicPrivacyPickerBinding((LinearLayout) rootView, imageOne, imageTwo,
          layoutOne, layoutTwo, textOne, textTwo, textThree);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
