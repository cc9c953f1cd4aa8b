/*
 * Binds layout R.layout.x5: a ConstraintLayout root with one required BaseListView under R.id.cu.
 * Either inflate overload ends in bind, which either returns the binding or throws a
 * NullPointerException that names the absent id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.view.list.BaseListView;

public final class FragmentFunsCircleDetailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseListView listView;

  private FragmentFunsCircleDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunsCircleDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root gets no layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunsCircleDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params. Attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunsCircleDetailListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump straight to the error path while id still holds the id
    // that failed.
    missingId: {
      id = R.id.cu;
      BaseListView listView = (BaseListView) ViewFinder.findChildView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentFunsCircleDetailListBinding((ConstraintLayout) rootView, listView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
