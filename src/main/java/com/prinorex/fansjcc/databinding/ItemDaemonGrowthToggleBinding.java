/*
 * Binds item_daemon_growth_toggle, a FrameLayout root holding one TextView, toggle. inflate hands
 * the new tree to bind, which returns the binding or throws when toggle cannot be found under the
 * root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_daemon_growth_toggle that its callers use, written from those callers.
 */
public final class ItemDaemonGrowthToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toggle;

  private ItemDaemonGrowthToggleBinding(@NonNull FrameLayout rootView, @NonNull TextView toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaemonGrowthToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaemonGrowthToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView runs below, so the root is added at most once, and a
    // null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_daemon_growth_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaemonGrowthToggleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report R.id.toggle. getResourceName turns that
    // int into the resource's full name for the message.
    missingId: {
      id = R.id.toggle;
      TextView toggle = ViewFinder.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ItemDaemonGrowthToggleBinding((FrameLayout) rootView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
