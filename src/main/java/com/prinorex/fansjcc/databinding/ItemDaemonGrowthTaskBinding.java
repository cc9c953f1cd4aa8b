/*
 * Wraps an inflated item_daemon_growth_task tree, whose root is a ConstraintLayout, and keeps
 * three TextView references: title, reward and action. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * keeps pointing at the views of the one tree it was built from.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_daemon_growth_task that its callers use, written from those callers.
 */
public final class ItemDaemonGrowthTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView action;

  private ItemDaemonGrowthTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView reward, @NonNull TextView action) {
    this.rootView = rootView;
    this.title = title;
    this.reward = reward;
    this.action = action;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaemonGrowthTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaemonGrowthTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attach is forced to false. Attaching is done by hand
    // below, so a null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.item_daemon_growth_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaemonGrowthTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the id that failed. For example,
    // if title and reward are found but action is not, the block exits with id equal to
    // R.id.action and the message names that resource.
    missingId: {
      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewFinder.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewFinder.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemDaemonGrowthTaskBinding((ConstraintLayout) rootView, title, reward, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
