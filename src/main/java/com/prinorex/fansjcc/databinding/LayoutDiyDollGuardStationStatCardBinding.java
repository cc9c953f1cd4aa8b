/*
 * Wraps one inflated stat-card tree in a ViewBinding. Both inflate methods end in bind, which
 * looks up the two TextView children by ID and keeps them with the root in final fields. A binding
 * is built only after every required child is found, so its fields are never null.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * {@link ViewBinding} 生成的布局绑定类。
 */
public final class LayoutDiyDollGuardStationStatCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  private LayoutDiyDollGuardStationStatCardBinding(@NonNull LinearLayout root,
      @NonNull TextView labelView, @NonNull TextView valueView) {
    this.root = root;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDiyDollGuardStationStatCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiyDollGuardStationStatCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root from
    // parent. Attaching is done by hand on the next lines, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.Zd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiyDollGuardStationStatCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was absent. For
    // example, if only the value text is missing, id holds R.id.qU when the message is built.
    int id;
    missingId: {
      id = R.id.pU;
      TextView labelView = (TextView) ViewFinder.find(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.qU;
      TextView valueView = (TextView) ViewFinder.find(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, so a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new LayoutDiyDollGuardStationStatCardBinding((LinearLayout) rootView, labelView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
