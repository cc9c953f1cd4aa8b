/*
 * Binds layout R.layout.w5, whose ConstraintLayout root must hold one BaseListView under R.id.cu.
 * inflate builds the tree and delegates to bind, which returns the binding or throws an exception
 * that names the missing id.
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

public final class FragmentFlashTabListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseListView listView;

  private FragmentFlashTabListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFlashTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while attachment stays
    // under the caller's control. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.w5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashTabListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw below. There is only one
    // lookup, so the id it reports is always R.id.cu.
    missingId: {
      id = R.id.cu;
      BaseListView listView = (BaseListView) ViewFinder.findChildView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when the list view is present.
      return new FragmentFlashTabListBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
