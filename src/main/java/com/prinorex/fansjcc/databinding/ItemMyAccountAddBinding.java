/*
 * Wraps an inflated item_my_account_add layout whose root is a LinearLayout; there are no child
 * lookups, so binding only casts the root, and a root of any other type fails with
 * ClassCastException.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for item_my_account_add: the LinearLayout root and the views the code binds.
 */
public final class ItemMyAccountAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemMyAccountAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_my_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAccountAddBinding bind(@NonNull View rootView) {
    return new ItemMyAccountAddBinding((LinearLayout) rootView);
  }
}
