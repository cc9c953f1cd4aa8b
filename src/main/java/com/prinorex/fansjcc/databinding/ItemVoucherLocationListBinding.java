/*
 * Wraps a layout consisting only of an SDTextView root, exposing nothing but that root. Both
 * inflate overloads end in bind, which null-checks and casts the view.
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

public final class ItemVoucherLocationListBinding implements ViewBinding {
  @NonNull
  public final SDTextView rootView;

  private ItemVoucherLocationListBinding(@NonNull SDTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the SDTextView root that bind casts,
    // and addView then attaches it only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.Td, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherLocationListBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and yield a binding with a null root, so it is
    // rejected up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVoucherLocationListBinding((SDTextView) rootView);
  }
}
