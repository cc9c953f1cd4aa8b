/*
 * Binds a follow-style item layout with a LinearLayout root to typed fields. Five children are
 * looked up by id: two SDTextViews, two ImageViews and an SDLinearLayout. A sixth field,
 * containerLayout, is simply the root itself. inflate creates the root, optionally attaches it,
 * and calls bind. bind stops at the first missing child and throws a NullPointerException with its
 * resource name, so a binding exists only when all five are present.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemFirstViewFollowBinding implements ViewBinding {
  /**
   * The root view, cast in bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView nameView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final SDTextView followView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final SDLinearLayout actionLayout;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Private; reached only from bind once the five looked-up views are known to be non-null.
   */
  private ItemFirstViewFollowBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView nameView, @NonNull ImageView avatarView, @NonNull SDTextView followView,
      @NonNull ImageView arrowView, @NonNull SDLinearLayout actionLayout,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.followView = followView;
    this.arrowView = arrowView;
    this.actionLayout = actionLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstViewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstViewFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the attach is done below when requested.
    View root = inflater.inflate(R.layout.D9, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstViewFollowBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Lookup order is u, A0, cc, dc, fc, and id tracks the current step. If nameView and
    // avatarView are found but followView is not, the error names R.id.cc, and the arrow and
    // action views are not checked.
    missingId: {
      id = R.id.u;
      SDTextView nameView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.A0;
      ImageView avatarView = (ImageView) ViewFinder.findViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.cc;
      SDTextView followView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.dc;
      ImageView arrowView = (ImageView) ViewFinder.findViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.fc;
      SDLinearLayout actionLayout = (SDLinearLayout) ViewFinder.findViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The root needs no lookup and can never trigger the missing-view error. The cast still
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ItemFirstViewFollowBinding((LinearLayout) rootView, nameView, avatarView,
          followView, arrowView, actionLayout, containerLayout);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
