/*
 * Binds fragment_actor_medal_wall: a LinearLayout root holding a MedalRowLayout and a
 * RecyclerView. inflate builds the layout and hands its root to bind, which finds the two ids with
 * ViewFinder.findChildView and throws if either is absent, reporting the first missing one.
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
import com.prinorex.fansjcc.view.medal.MedalRowLayout;

/**
 * Binding for layout fragment_actor_medal_wall (ActorMedalWallFragment): the row of other medals above the two-column wall-medal list.
 */
public final class FragmentActorMedalWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom row layout from the app's view.medal package; the binding only stores the reference
   * and calls nothing on it.
   */
  @NonNull
  public final MedalRowLayout medalContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentActorMedalWallBinding(@NonNull LinearLayout rootView, @NonNull MedalRowLayout medalContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.medalContainer = medalContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; addView attaches it when
    // asked, which keeps the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_actor_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorMedalWallBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the message names actor_medal_wall_medal_container whenever that view
    // is absent, whether or not the recycler view is present, and names
    // actor_medal_wall_recycler_view otherwise.
    missingId: {
      id = R.id.actor_medal_wall_medal_container;
      MedalRowLayout medalContainer = ViewFinder.findChildView(rootView, id);
      if (medalContainer == null) {
        break missingId;
      }

      id = R.id.actor_medal_wall_recycler_view;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentActorMedalWallBinding((LinearLayout) rootView, medalContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
