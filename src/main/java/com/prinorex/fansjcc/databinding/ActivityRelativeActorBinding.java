/*
 * Binds a layout whose ConstraintLayout root holds a status view and a title bar. The root is also
 * stored a second time as constraintLayout. The inflate overloads create the tree and call bind.
 * bind casts the root first, then checks each required child by id, throws with the resource name
 * of the first one missing, and otherwise fills the final fields through the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityRelativeActorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityRelativeActorBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull MultiStatusView statusView,
      @NonNull TitleBarView titleBar) {
    // root and constraintLayout always refer to the same view, since bind passes the cast rootView
    // for both.
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.statusView = statusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRelativeActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelativeActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelativeActorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist.
      id = R.id.Jt;
      MultiStatusView statusView = ViewFinder.find(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRelativeActorBinding((ConstraintLayout) rootView, constraintLayout,
          statusView, titleBar);
    }
    // With the status view missing, id is R.id.Jt at the break; if only the title bar is missing,
    // it is R.id.XI.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
