/*
 * Binds a layout whose root view is itself a BaseListView, so no child lookup is needed and both
 * fields refer to the same object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.view.list.BaseListView;

public final class FragmentMemberListBinding implements ViewBinding {
  @NonNull
  public final BaseListView rootView;

  /**
   * The same instance as rootView; bind assigns both from the one cast.
   */
  @NonNull
  public final BaseListView listView;

  private FragmentMemberListBinding(@NonNull BaseListView rootView,
      @NonNull BaseListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public BaseListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.O5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberListBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    BaseListView listView = (BaseListView) rootView;

    return new FragmentMemberListBinding((BaseListView) rootView, listView);
  }
}
