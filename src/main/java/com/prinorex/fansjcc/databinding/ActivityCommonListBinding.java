/*
 * Holds the activity_common_list layout, whose root is itself a BaseListView, so rootView and
 * listView are one object. Both inflate calls inflate without attaching, add the view to parent
 * only when asked, and then pass it to bind.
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

public final class ActivityCommonListBinding implements ViewBinding {
  @NonNull
  public final BaseListView rootView;

  @NonNull
  public final BaseListView listView;

  private ActivityCommonListBinding(@NonNull BaseListView rootView,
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
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so there is no lookup, and a root of another type fails this cast with
    // ClassCastException.
    BaseListView listView = (BaseListView) rootView;

    return new ActivityCommonListBinding((BaseListView) rootView, listView);
  }
}
