/*
 * Binds the two required children of the item layout R.layout.Kc, a RoundImageView and a text
 * view. inflate passes the root to bind, which returns the binding only when both are found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemStarDynamicGroupAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView riItemDynamicGroupUser;

  @NonNull
  public final SDTextView tvItemDynamicGroupUser;

  private ItemStarDynamicGroupAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView riItemDynamicGroupUser,
      @NonNull SDTextView tvItemDynamicGroupUser) {
    this.rootView = rootView;
    this.riItemDynamicGroupUser = riItemDynamicGroupUser;
    this.tvItemDynamicGroupUser = tvItemDynamicGroupUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarDynamicGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarDynamicGroupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.Kc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id.ek is checked before R.id.EX, so when both are missing the exception names R.id.ek.
   */
  @NonNull
  public static ItemStarDynamicGroupAvatarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.ek;
      RoundImageView riItemDynamicGroupUser = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (riItemDynamicGroupUser == null) {
        break missingId;
      }

      id = R.id.EX;
      SDTextView tvItemDynamicGroupUser = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tvItemDynamicGroupUser == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a differently rooted layout throws ClassCastException at
      // this point.
      return new ItemStarDynamicGroupAvatarBinding((LinearLayout) rootView, riItemDynamicGroupUser,
          tvItemDynamicGroupUser);
    }
    // getResourceName converts the failing int id into a readable resource name for the message,
    // and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
