/*
 * Binds the fragment_fans_group_activity layout: a FrameLayout root holding one RecyclerView,
 * found by id through ViewFinder.findView. inflate creates the tree, attaches it to a parent if
 * asked, and passes it to bind. bind throws a NullPointerException naming the id when the list is
 * absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout fragment_fans_group_activity: the fans-team Activity tab: one list of header, past activities and status.
 */
public final class FragmentFansGroupActivityBinding implements ViewBinding {
  /**
   * Private, unlike the list field, so callers reach the root only through getRoot; bind casts it
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFansGroupActivityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansGroupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself reaches bind; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_fans_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansGroupActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set, and the code after the block
    // reports it.
    missingId: {
      id = R.id.recycler_view;
      // Uses the generic recycler_view id, so the lookup returns whichever matching view findView
      // resolves under this root.
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFansGroupActivityBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
