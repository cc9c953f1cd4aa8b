/*
 * Binds layout uc, a LinearLayout root with one required SDTextView; bind throws a
 * NullPointerException naming that id if it is missing, and inflate creates the layout and then
 * calls bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * @see R.layout#uc
 */
public final class ItemSignWallInnerExpandBinding implements ViewBinding {
/**
 * The view given to bind, cast to LinearLayout after the SDTextView has been found.
 */
@NonNull
public final LinearLayout root;

@NonNull
public final SDTextView textView;

private ItemSignWallInnerExpandBinding(@NonNull LinearLayout root,
    @NonNull SDTextView textView) {
  this.root = root;
  this.textView = textView;
}

public static @NonNull ItemSignWallInnerExpandBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // With one lookup, the only way to reach the code after this block is a null for R.id.oO.
  missingId: {
    id = R.id.oO;
    SDTextView textView = (SDTextView) ViewFinder.find(root, id);
    if (textView == null) {
      break missingId;
    }

    return new ItemSignWallInnerExpandBinding((LinearLayout) root, textView);
  }
  // The message carries the resource name of R.id.oO.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

public static @NonNull ItemSignWallInnerExpandBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSignWallInnerExpandBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout params only; the add is left to the check below.
  View root = inflater.inflate(R.layout.uc, parent, false);
  // A null parent with attachToParent true fails here.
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
