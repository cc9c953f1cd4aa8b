/*
 * Binds a LinearLayout-rooted layout holding a BaseListView and a RecyclerView. Inflation from
 * R.layout.N5 goes through bind. bind resolves R.id.cu and then R.id.AH, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.list.BaseListView;

public final class FragmentMedalListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseListView listView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by bind, once both lookups have returned views.
   */
  private FragmentMedalListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseListView listView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listView = listView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater uses parent only for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.N5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cu;
      BaseListView listView = ViewFinder.findView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.AH;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // even though both lookups passed.
      return new FragmentMedalListBinding((LinearLayout) rootView, listView, recyclerView);
    }
    // If both views are absent, id is R.id.cu, because the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
