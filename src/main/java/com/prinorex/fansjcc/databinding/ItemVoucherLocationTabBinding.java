/*
 * Exposes the single SDTextView that forms the whole layout, either freshly inflated or supplied
 * to bind. No children are looked up, so binding can fail only on a null root or a root of the
 * wrong type.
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

public final class ItemVoucherLocationTabBinding implements ViewBinding {
  @NonNull
  public final SDTextView rootView;

  private ItemVoucherLocationTabBinding(@NonNull SDTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherLocationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherLocationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root instead of the parent. addView
    // attaches the root afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.Ud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherLocationTabBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so the check stops a binding with a null root from being
    // created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVoucherLocationTabBinding((SDTextView) rootView);
  }
}
