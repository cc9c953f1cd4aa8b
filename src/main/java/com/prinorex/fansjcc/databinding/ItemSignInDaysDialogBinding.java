/*
 * Binds layout tc, whose root is an SDConstraintLayout, to two SDTextViews, one ImageView and two
 * plain Views. bind looks up the five children in a fixed order and throws a NullPointerException
 * with the resource name of the first id that comes back null. inflate builds the layout,
 * optionally adds it to parent, and ends in bind, so both entry points apply the same checks.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * @see R.layout#tc
 */
public final class ItemSignInDaysDialogBinding implements ViewBinding {
/**
 * Cast from the view passed to bind; the cast runs only after all five lookups have succeeded.
 */
@NonNull
public final SDConstraintLayout root;

@NonNull
public final SDTextView textView1;

@NonNull
public final ImageView imageView;

@NonNull
public final View view1;

@NonNull
public final View view2;

@NonNull
public final SDTextView textView2;

private ItemSignInDaysDialogBinding(@NonNull SDConstraintLayout root,
    @NonNull SDTextView textView1, @NonNull ImageView imageView, @NonNull View view1,
    @NonNull View view2, @NonNull SDTextView textView2) {
  this.root = root;
  this.textView1 = textView1;
  this.imageView = imageView;
  this.view1 = view1;
  this.view2 = view2;
  this.textView2 = textView2;
}

public static @NonNull ItemSignInDaysDialogBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // Each failed lookup leaves id set to its own value before breaking, e.g. a null for R.id.HB
  // means the message names HB, and R.id.sF is never tried.
  missingId: {
    id = R.id.h;
    // The cast to SDTextView throws a ClassCastException if a view with this id has another type,
    // which is a different failure from the missing-view path.
    SDTextView textView1 = (SDTextView) ViewFinder.find(root, id);
    if (textView1 == null) {
      break missingId;
    }

    id = R.id.i5;
    ImageView imageView = (ImageView) ViewFinder.find(root, id);
    if (imageView == null) {
      break missingId;
    }

    id = R.id.Ln;
    // No cast here, so any view type carrying this id satisfies the check.
    View view1 = ViewFinder.find(root, id);
    if (view1 == null) {
      break missingId;
    }

    id = R.id.HB;
    View view2 = ViewFinder.find(root, id);
    if (view2 == null) {
      break missingId;
    }

    id = R.id.sF;
    SDTextView textView2 = (SDTextView) ViewFinder.find(root, id);
    if (textView2 == null) {
      break missingId;
    }

    return new ItemSignInDaysDialogBinding((SDConstraintLayout) root, textView1, imageView, view1,
        view2, textView2);
  }
  // Only reachable through a break, because the labeled block ends in a return.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

public static @NonNull ItemSignInDaysDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSignInDaysDialogBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false here even when attachToParent is true; the add is done separately below.
  View root = inflater.inflate(R.layout.tc, parent, false);
  // Requires a non-null parent whenever attachToParent is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@Override
public @NonNull SDConstraintLayout getRoot() {
  return root;
}
}
