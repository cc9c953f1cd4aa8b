/*
 * Binds a FrameLayout-rooted layout with eight required children: a LinearLayout, four TextViews
 * and three plain Views. Both inflate overloads build R.layout.q2 and pass it to bind. bind looks
 * each child up in order and constructs the binding only if all eight are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The fields are public and final, set
 * once by the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogClubMgrOperateBinding implements ViewBinding {

@NonNull
public final FrameLayout root;

/**
 * Found by id, not taken from the root. Unlike root, it must exist as a child with that id.
 */
@NonNull
public final LinearLayout headerLayout;

@NonNull
public final View dividerView;

@NonNull
public final TextView itemOne;

@NonNull
public final TextView itemTwo;

@NonNull
public final TextView itemThree;

@NonNull
public final TextView itemFour;

@NonNull
public final View bottomDivider;

/**
 * Plain View with no cast, so bind checks only its presence.
 */
@NonNull
public final View bottomView;

private DialogClubMgrOperateBinding(@NonNull FrameLayout root, @NonNull LinearLayout headerLayout,
    @NonNull View dividerView, @NonNull TextView itemOne, @NonNull TextView itemTwo,
    @NonNull TextView itemThree, @NonNull TextView itemFour, @NonNull View bottomDivider,
    @NonNull View bottomView) {
  this.root = root;
  this.headerLayout = headerLayout;
  this.dividerView = dividerView;
  this.itemOne = itemOne;
  this.itemTwo = itemTwo;
  this.itemThree = itemThree;
  this.itemFour = itemFour;
  this.bottomDivider = bottomDivider;
  this.bottomView = bottomView;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return root;
}

@NonNull
public static DialogClubMgrOperateBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so nothing is attached and root layout parameters in the layout file
  // are not resolved against a container.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogClubMgrOperateBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout parameters only. The view is added below when attachToParent is
  // true, which requires a non-null parent.
  View root = inflater.inflate(R.layout.q2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogClubMgrOperateBinding bind(@NonNull View rootView) {
  int id;
  // Any null lookup breaks out of this block with id still holding the failing id. The error path
  // uses that id for its message.
  missingId: {
    id = R.id.if__2;
    LinearLayout headerLayout = (LinearLayout) ViewFinder.findView(rootView, id);
    if (headerLayout == null) {
      break missingId;
    }

    id = R.id.jw;
    View dividerView = ViewFinder.findView(rootView, id);
    if (dividerView == null) {
      break missingId;
    }

    id = R.id.vL;
    TextView itemOne = (TextView) ViewFinder.findView(rootView, id);
    if (itemOne == null) {
      break missingId;
    }

    id = R.id.JL;
    TextView itemTwo = (TextView) ViewFinder.findView(rootView, id);
    if (itemTwo == null) {
      break missingId;
    }

    id = R.id.UL;
    TextView itemThree = (TextView) ViewFinder.findView(rootView, id);
    if (itemThree == null) {
      break missingId;
    }

    id = R.id.WQ;
    TextView itemFour = (TextView) ViewFinder.findView(rootView, id);
    if (itemFour == null) {
      break missingId;
    }

    // The last two lookups take plain View with no cast. A class mismatch there can never throw,
    // only a missing id can.
    id = R.id.R00;
    View bottomDivider = ViewFinder.findView(rootView, id);
    if (bottomDivider == null) {
      break missingId;
    }

    id = R.id.o10;
    View bottomView = ViewFinder.findView(rootView, id);
    if (bottomView == null) {
      break missingId;
    }

    // Reached only after all eight lookups succeed. The FrameLayout cast is the last point where
    // the binding can fail.
    return new DialogClubMgrOperateBinding((FrameLayout) rootView, headerLayout, dividerView,
        itemOne, itemTwo, itemThree, itemFour, bottomDivider, bottomView);
  }
  // Converts the first id in lookup order that returned null into its resource name for the thrown
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
