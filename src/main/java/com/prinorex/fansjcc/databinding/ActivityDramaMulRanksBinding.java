/*
 * Binds a layout whose root is a LinearLayout and which contains a RecyclerView and a
 * TitleBarView. The inflate overloads build the view tree and pass its root to bind. bind finds
 * the two children by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it wraps all three views in a new binding.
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

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityDramaMulRanksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final TitleBarView titleBarView;

  private ActivityDramaMulRanksBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull TitleBarView titleBarView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull 
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDramaMulRanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaMulRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root. addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.G, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaMulRanksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only this first id is reported, because the block exits at
      // the first null.
      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityDramaMulRanksBinding((LinearLayout) rootView, recyclerView, titleBarView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
