/*
 * Binds the views of a layout whose root is a NestedScrollView holding a BaseListView and a
 * NoLoginWatchMoreView. inflate produces the root and passes it to bind, which looks up both
 * children by id, the list first. bind then either returns the binding or throws an exception
 * naming the first id it could not find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.list.BaseListView;
import com.prinorex.fansjcc.view.status.NoLoginWatchMoreView;

public final class FragmentPostUnLoginBinding implements ViewBinding {
  @NonNull public final NestedScrollView rootView;

  @NonNull public final BaseListView listView;

  @NonNull public final NoLoginWatchMoreView loginPromptView;

  /**
   * The parameter order matches the lookup order in bind: list first, then prompt view.
   */
  private FragmentPostUnLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseListView listView, @NonNull NoLoginWatchMoreView loginPromptView) {
    this.rootView = rootView;
    this.listView = listView;
    this.loginPromptView = loginPromptView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostUnLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostUnLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, so the inflater uses parent only for layout params. A true
    // attachToParent then adds the view here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.h6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostUnLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fo;
      BaseListView listView = ViewFinder.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.yv;
      NoLoginWatchMoreView loginPromptView = ViewFinder.findChildViewById(rootView, id);
      if (loginPromptView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView; in that case no
      // binding is created.
      return new FragmentPostUnLoginBinding((NestedScrollView) rootView, listView,
          loginPromptView);
    }
    // Reached only by a break, with id set to the lookup that failed. For example, it holds
    // R.id.yv when the list was found but the prompt view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
