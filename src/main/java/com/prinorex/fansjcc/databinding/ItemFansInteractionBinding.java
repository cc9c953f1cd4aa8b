/*
 * Wraps an item layout whose root is a LinearLayout and exposes eight of its children as typed,
 * non-null fields. The inflate overloads inflate the layout, attach it to a parent only when
 * asked, and pass the root to bind. bind resolves the children one by one through
 * ViewFinder.findViewById and treats a null result as a missing view. The first gap stops the
 * lookups and ends in a NullPointerException carrying that view's resource name, so a half-filled
 * binding never exists.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemFansInteractionBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SDTextView countView;

  @NonNull
  public final SDTextView likeView;

  @NonNull
  public final SDTextView commentView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final SDTextView shareView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView labelView;

  /**
   * Private, so a caller cannot pass nulls here; bind has already checked all eight views.
   */
  private ItemFansInteractionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull SDTextView countView, @NonNull SDTextView likeView, @NonNull SDTextView commentView,
      @NonNull ImageView shareIcon, @NonNull SDTextView shareView, @NonNull ImageView badgeIcon,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.countView = countView;
    this.likeView = likeView;
    this.commentView = commentView;
    this.shareIcon = shareIcon;
    this.shareView = shareView;
    this.badgeIcon = badgeIcon;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root still gets layout params that suit
    // that parent.
    View root = inflater.inflate(R.layout.y9, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansInteractionBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Lookups run in declaration order, and the error reports only the first failure. If both
    // likeView and shareView are absent, the message names R.id.kf, since the ov lookup is never
    // reached.
    missingId: {
      id = R.id.A0;
      ImageView iconView = (ImageView) ViewFinder.findViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Qa;
      SDTextView countView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.kf;
      SDTextView likeView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.lf;
      SDTextView commentView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.ls;
      ImageView shareIcon = (ImageView) ViewFinder.findViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ov;
      SDTextView shareView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.Qz;
      ImageView badgeIcon = (ImageView) ViewFinder.findViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.Tz;
      TextView labelView = (TextView) ViewFinder.findViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The unchecked cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemFansInteractionBinding((LinearLayout) rootView, iconView, countView, likeView,
          commentView, shareIcon, shareView, badgeIcon, labelView);
    }
    // id here is the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
