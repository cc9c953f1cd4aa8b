/*
 * Binds the item_starlight_box_no_more_footer layout, whose root is itself an SDTextView, so there
 * are no children to look up and the binding wraps only that root.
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

/** Binding for {@code item_starlight_box_no_more_footer.xml}. */
public final class ItemStarlightBoxNoMoreFooterBinding implements ViewBinding {
  @NonNull
  public final SDTextView rootView;

  private ItemStarlightBoxNoMoreFooterBinding(@NonNull SDTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SDTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarlightBoxNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarlightBoxNoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_starlight_box_no_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarlightBoxNoMoreFooterBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and yield a binding with a null root,
    // so null is rejected first with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemStarlightBoxNoMoreFooterBinding((SDTextView) rootView);
  }
}
