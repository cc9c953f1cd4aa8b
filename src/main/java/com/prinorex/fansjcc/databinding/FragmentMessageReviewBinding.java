/*
 * Binds the views of one inflated layout to typed fields. inflate creates the view tree and
 * forwards its root to bind; bind finds the list view by id, throws naming the id when it is
 * absent, and otherwise stores root, list and root again as the layout field.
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

public final class FragmentMessageReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseListView listView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentMessageReviewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMessageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S5, parent, false);
    if (attachToParent) {
      // Added after inflation instead of via the inflater's attach flag, so bind always receives
      // the inflated root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go;
      BaseListView listView = ViewFinder.find(rootView, id);
      if (listView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentMessageReviewBinding((ConstraintLayout) rootView, listView, rootLayout);
    }
    // id still holds R.id.go, the only id checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
