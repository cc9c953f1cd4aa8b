/*
 * Binds a small item layout with a ConstraintLayout root to three typed child views: an image view
 * and two SDTextViews. inflate builds the layout, optionally attaches it, then defers to bind, so
 * both routes share the same checks. bind fails with a NullPointerException naming the first child
 * it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemFansListInteractionBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final SDTextView nameView;

  @NonNull
  public final SDTextView infoView;

  private ItemFansListInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarView, @NonNull SDTextView nameView, @NonNull SDTextView infoView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansListInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansListInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root layout params from parent while leaving the
    // attaching to the step below.
    View root = inflater.inflate(R.layout.z9, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansListInteractionBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // The three ids are tried in order A0, ev, Kz. If A0 resolves but ev does not, the loop breaks
    // with id equal to R.id.ev, and that name appears in the error.
    missingId: {
      id = R.id.A0;
      ImageView avatarView = (ImageView) ViewFinder.findViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ev;
      SDTextView nameView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.Kz;
      SDTextView infoView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // The root is cast here without an instanceof test, so a root of another type throws
      // ClassCastException.
      return new ItemFansListInteractionBinding((ConstraintLayout) rootView, avatarView, nameView,
          infoView);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
