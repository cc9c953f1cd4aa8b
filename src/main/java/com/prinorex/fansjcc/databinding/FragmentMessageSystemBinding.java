/*
 * Gives typed access to the list view and root of one inflated layout. The inflate overloads
 * create the tree and delegate to bind; bind resolves the single required child and builds the
 * instance, or throws a NullPointerException carrying the resource name of the missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.list.BaseListView;

public final class FragmentMessageSystemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseListView listView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores references only; no view is created or altered here.
   */
  private FragmentMessageSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseListView listView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says; parent is used for layout
    // params, and the explicit addView afterwards requires it to be non-null.
    View root = inflater.inflate(R.layout.T5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go;
      BaseListView listView = ViewFinder.find(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Cast of the root, so rootLayout and rootView are one object; a non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentMessageSystemBinding((ConstraintLayout) rootView, listView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
