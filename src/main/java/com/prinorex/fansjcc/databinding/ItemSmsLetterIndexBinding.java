/*
 * Binds layout xc: a FrameLayout root holding an SDTextView and a plain View. bind checks R.id.Nn
 * and then R.id.On, and a null for either throws a NullPointerException naming that id. inflate
 * creates the layout and passes it to the same bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * @see R.layout#xc
 */
public final class ItemSmsLetterIndexBinding implements ViewBinding {
/**
 * The view given to bind, cast to FrameLayout after both children are found.
 */
@NonNull
public final FrameLayout root;

@NonNull
public final SDTextView textView;

/**
 * Kept as a plain View, so no type check is made on it.
 */
@NonNull
public final View view;

private ItemSmsLetterIndexBinding(@NonNull FrameLayout root, @NonNull SDTextView textView,
    @NonNull View view) {
  this.root = root;
  this.textView = textView;
  this.view = view;
}

public static @NonNull ItemSmsLetterIndexBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // A null for R.id.Nn breaks before R.id.On is looked up, so the message names Nn.
  missingId: {
    id = R.id.Nn;
    SDTextView textView = (SDTextView) ViewFinder.find(root, id);
    if (textView == null) {
      break missingId;
    }

    id = R.id.On;
    View view = ViewFinder.find(root, id);
    if (view == null) {
      break missingId;
    }

    return new ItemSmsLetterIndexBinding((FrameLayout) root, textView, view);
  }
  // Only a break reaches here, and id still holds the failing lookup.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

public static @NonNull ItemSmsLetterIndexBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSmsLetterIndexBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is inflated against parent but not attached here.
  View root = inflater.inflate(R.layout.xc, parent, false);
  // A true value needs a non-null parent.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@Override
public @NonNull FrameLayout getRoot() {
  return root;
}
}
