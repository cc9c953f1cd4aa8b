/*
 * Binds a club member row under a LinearLayout root to seven typed child views. Both inflate
 * overloads produce the root and pass it to bind. bind looks up avatar_view through iv_more in
 * order, so the first missing id ends the block and is named in a NullPointerException. Instances
 * exist only with every view found.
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

/**
 * View binding of layout item_club_members_mgr: a club member row: avatar, name, role or muted tag, experience, member icon, level badge, more button.
 */
public final class ItemClubMembersMgrBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView roleView;

  @NonNull
  public final TextView expView;

  @NonNull
  public final ImageView membershipView;

  /**
   * Declared as SDTextView rather than TextView, so the layout's level_view must be that class or
   * a subclass or the implicit cast throws.
   */
  @NonNull
  public final SDTextView levelView;

  /**
   * bind attaches no listener to this ImageView, so the caller must wire the more action.
   */
  @NonNull
  public final ImageView ivMore;

  private ItemClubMembersMgrBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView nameView, @NonNull TextView roleView, @NonNull TextView expView, @NonNull ImageView membershipView, @NonNull SDTextView levelView, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.roleView = roleView;
    this.expView = expView;
    this.membershipView = membershipView;
    this.levelView = levelView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubMembersMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for LayoutParams during inflation, then adds the view if attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemClubMembersMgrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_members_mgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before checking for null. For example, if exp_view is absent, avatar_view,
   * name_view and role_view have resolved and the message reports exp_view. The root cast needs a
   * LinearLayout.
   */
  @NonNull
  public static ItemClubMembersMgrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarView = ViewFinder.findView(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewFinder.findView(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.role_view;
      TextView roleView = ViewFinder.findView(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.exp_view;
      TextView expView = ViewFinder.findView(rootView, id);
      if (expView == null) {
        break missingId;
      }

      id = R.id.membership_view;
      ImageView membershipView = ViewFinder.findView(rootView, id);
      if (membershipView == null) {
        break missingId;
      }

      id = R.id.level_view;
      SDTextView levelView = ViewFinder.findView(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewFinder.findView(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      return new ItemClubMembersMgrBinding((LinearLayout) rootView, avatarView, nameView, roleView, expView, membershipView, levelView, ivMore);
    }
    // The shared failure path for all seven breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
