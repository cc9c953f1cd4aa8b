/*
 * Binds layout wc: a LinearLayout root with one ImageView and two SDTextViews. bind checks
 * R.id.yf, R.id.aN and R.id.IV in that order and throws a NullPointerException naming the first
 * that is missing. These are three of the ids that ItemSignWallInnerMainBinding also requires, so
 * each layout must supply its own views with these ids. inflate creates the layout and then calls
 * bind.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * @see R.layout#wc
 */
public final class ItemSignWallInnerSubBinding implements ViewBinding {
/**
 * Cast from the view passed to bind, once the three lookups have succeeded.
 */
@NonNull
public final LinearLayout root;

@NonNull
public final ImageView imageView;

@NonNull
public final SDTextView textView1;

@NonNull
public final SDTextView textView2;

private ItemSignWallInnerSubBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
    @NonNull SDTextView textView1, @NonNull SDTextView textView2) {
  this.root = root;
  this.imageView = imageView;
  this.textView1 = textView1;
  this.textView2 = textView2;
}

public static @NonNull ItemSignWallInnerSubBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // id holds the last value tried, so a break reports exactly the lookup that returned null.
  missingId: {
    id = R.id.yf;
    ImageView imageView = (ImageView) ViewFinder.find(root, id);
    if (imageView == null) {
      break missingId;
    }

    id = R.id.aN;
    // The cast throws a ClassCastException if this view is not an SDTextView.
    SDTextView textView1 = (SDTextView) ViewFinder.find(root, id);
    if (textView1 == null) {
      break missingId;
    }

    id = R.id.IV;
    SDTextView textView2 = (SDTextView) ViewFinder.find(root, id);
    if (textView2 == null) {
      break missingId;
    }

    return new ItemSignWallInnerSubBinding((LinearLayout) root, imageView, textView1, textView2);
  }
  // Reached only through a break, because the block ends in a return.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

public static @NonNull ItemSignWallInnerSubBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSignWallInnerSubBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is used only for layout params here; the add happens below.
  View root = inflater.inflate(R.layout.wc, parent, false);
  // A null parent with attachToParent true fails at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@Override
public @NonNull LinearLayout getRoot() {
  return root;
}
}
