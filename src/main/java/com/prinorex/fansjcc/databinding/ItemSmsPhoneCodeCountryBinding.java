/*
 * Binds layout yc, a LinearLayout root with two SDTextViews looked up by R.id.H6 and R.id.I7. bind
 * throws a NullPointerException with the resource name of the first id whose lookup returns null.
 * inflate creates the layout, optionally adds it to parent, and then calls bind.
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
 * @see R.layout#yc
 */
public final class ItemSmsPhoneCodeCountryBinding implements ViewBinding {
/**
 * Cast from the view passed to bind, after both text views are found.
 */
@NonNull
public final LinearLayout root;

@NonNull
public final SDTextView textView1;

@NonNull
public final SDTextView textView2;

private ItemSmsPhoneCodeCountryBinding(@NonNull LinearLayout root,
    @NonNull SDTextView textView1, @NonNull SDTextView textView2) {
  this.root = root;
  this.textView1 = textView1;
  this.textView2 = textView2;
}

public static @NonNull ItemSmsPhoneCodeCountryBinding bind(@NonNull View root) {
  // On the first view that is not found, break out with its id.
  int id;
  // A break leaves id at the failing lookup; e.g. a null for R.id.H6 stops before R.id.I7 is
  // tried.
  missingId: {
    id = R.id.H6;
    // The cast throws a ClassCastException if the view is not an SDTextView.
    SDTextView textView1 = (SDTextView) ViewFinder.find(root, id);
    if (textView1 == null) {
      break missingId;
    }

    id = R.id.I7;
    SDTextView textView2 = (SDTextView) ViewFinder.find(root, id);
    if (textView2 == null) {
      break missingId;
    }

    return new ItemSmsPhoneCodeCountryBinding((LinearLayout) root, textView1, textView2);
  }
  // Reached only through a break, since the block otherwise returns.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

public static @NonNull ItemSmsPhoneCodeCountryBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSmsPhoneCodeCountryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout params only; adding is decided below.
  View root = inflater.inflate(R.layout.yc, parent, false);
  // attachToParent true with a null parent fails at addView.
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
