/*
 * Binds layout zc, whose whole content is one SDTextView. The root itself is that view, so no
 * child lookup happens, and both fields refer to the same object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;

/**
 * @see R.layout#zc
 */
public final class ItemSmsPhoneCodeLetterBinding implements ViewBinding {
/**
 * textView1 and textView2 hold the same view, because bind passes it twice.
 */
@NonNull
public final SDTextView textView1;

@NonNull
public final SDTextView textView2;

private ItemSmsPhoneCodeLetterBinding(@NonNull SDTextView textView1,
    @NonNull SDTextView textView2) {
  this.textView1 = textView1;
  this.textView2 = textView2;
}

/**
 * Unlike the other bindings, this checks root for null itself instead of looking up children.
 */
public static @NonNull ItemSmsPhoneCodeLetterBinding bind(@NonNull View root) {
  if (root == null) {
    throw new NullPointerException("rootView");
  }

  // A root that is not an SDTextView fails here with a ClassCastException.
  SDTextView textView = (SDTextView) root;
  return new ItemSmsPhoneCodeLetterBinding(textView, textView);
}

public static @NonNull ItemSmsPhoneCodeLetterBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static @NonNull ItemSmsPhoneCodeLetterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.zc, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@Override
public @NonNull SDTextView getRoot() {
  // Returns the same object as textView2.
  return textView1;
}
}
