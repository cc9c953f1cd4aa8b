/*
 * Binds the R.layout.fg view tree, a ConstraintLayout root holding one FullyCenteredTextView.
 * inflate creates the tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind looks up the single child, throws if it is missing, and otherwise builds the binding.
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
import com.prinorex.fansjcc.view.FullyCenteredTextView;

public final class ViewStarLightGatheringSystemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stored as the FullyCenteredTextView subclass, so the view at R.id.ps in the layout must be
   * that class for the typed lookup to match.
   */
  @NonNull
  public final FullyCenteredTextView messageText;

  private ViewStarLightGatheringSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullyCenteredTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarLightGatheringSystemMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating without attaching keeps bind
   * working on the new root rather than on parent.
   */
  @NonNull
  public static ViewStarLightGatheringSystemMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarLightGatheringSystemMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
          // With a single lookup, the failure path below can only ever report R.id.ps.
          missingId: {
            id = R.id.ps;
            FullyCenteredTextView messageText = ViewFinder.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when the lookup succeeds. The cast requires the layout's root to be a
            // ConstraintLayout.
            return new ViewStarLightGatheringSystemMessageBinding((ConstraintLayout) rootView,
                messageText);
          }
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
