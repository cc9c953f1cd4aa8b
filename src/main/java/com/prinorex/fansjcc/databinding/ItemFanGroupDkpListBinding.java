/*
 * Binds a fan-group DKP list row built from layout s9: a private LinearLayout root and fourteen
 * child views. These are TextViews, ImageViews, two SDTextViews, a DKPGoldTextView and two nested
 * LinearLayouts. The inflate overloads build the row and defer to bind. bind fetches each child
 * with ViewFinder.findChildView, casts it to its field type and stops at the first null. Callers
 * set content through the public fields, and the root is exposed only through getRoot.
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
import com.prinorex.fansjcc.view.DKPGoldTextView;

/**
 * Binding for layout s9, a member row of the fan-group DKP list (FanGroupDkpAdapter): rank, avatar and head frame, name, member/level/role/editor badges, decoration badge, cotton doll and DKP value.
 */
public final class ItemFanGroupDkpListBinding implements ViewBinding {
  /**
   * Private, so the only way to the root is getRoot, which returns it as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView headFrameImage;

  /**
   * Declared with the custom DKPGoldTextView class, so callers get its own methods without
   * casting; the layout must use that class under fan_group_dkp_user_name.
   */
  @NonNull
  public final DKPGoldTextView userNameText;

  @NonNull
  public final ImageView memberIconImage;

  /**
   * levelView and editorBadge use SDTextView from the imported design widget package rather than
   * plain TextView.
   */
  @NonNull
  public final SDTextView levelView;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final SDTextView editorBadge;

  /**
   * tagLayout and badgeLayout are typed as LinearLayout; the casts in bind require the layout to
   * use LinearLayout or a subclass for these ids.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeNameText;

  @NonNull
  public final ImageView cottonDollView;

  @NonNull
  public final TextView dkpText;

  private ItemFanGroupDkpListBinding(@NonNull LinearLayout rootView, @NonNull TextView rankView, @NonNull ImageView avatarImage, @NonNull ImageView headFrameImage, @NonNull DKPGoldTextView userNameText, @NonNull ImageView memberIconImage, @NonNull SDTextView levelView, @NonNull TextView roleText, @NonNull SDTextView editorBadge, @NonNull LinearLayout tagLayout, @NonNull LinearLayout badgeLayout, @NonNull ImageView badgeImage, @NonNull TextView badgeNameText, @NonNull ImageView cottonDollView, @NonNull TextView dkpText) {
    this.rootView = rootView;
    this.rankView = rankView;
    this.avatarImage = avatarImage;
    this.headFrameImage = headFrameImage;
    this.userNameText = userNameText;
    this.memberIconImage = memberIconImage;
    this.levelView = levelView;
    this.roleText = roleText;
    this.editorBadge = editorBadge;
    this.tagLayout = tagLayout;
    this.badgeLayout = badgeLayout;
    this.badgeImage = badgeImage;
    this.badgeNameText = badgeNameText;
    this.cottonDollView = cottonDollView;
    this.dkpText = dkpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanGroupDkpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanGroupDkpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent only for layout params and never lets the inflater attach. addView
    // below does that only when attachToParent is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.s9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanGroupDkpListBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups sets id first and breaks out of this block on null, so the code
    // after it knows which id failed.
    missingId: {
      id = R.id.fan_group_dkp_rank;
      // A non-null view of the wrong class fails the cast with ClassCastException before the null
      // check; a null simply passes through the cast.
      TextView rankView = (TextView) ViewFinder.findChildView(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_avatar;
      ImageView avatarImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_head_frame;
      ImageView headFrameImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (headFrameImage == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_user_name;
      // Casting to DKPGoldTextView means a plain TextView under this id would throw
      // ClassCastException rather than reach the missing-view path.
      DKPGoldTextView userNameText = (DKPGoldTextView) ViewFinder.findChildView(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_member_icon;
      ImageView memberIconImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (memberIconImage == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_level;
      SDTextView levelView = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_role;
      TextView roleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_editor_badge;
      SDTextView editorBadge = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (editorBadge == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_tags;
      LinearLayout tagLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_badge;
      LinearLayout badgeLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_badge_image;
      ImageView badgeImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_badge_name;
      TextView badgeNameText = (TextView) ViewFinder.findChildView(rootView, id);
      if (badgeNameText == null) {
        break missingId;
      }

      id = R.id.fan_group_dkp_cotton_doll;
      ImageView cottonDollView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (cottonDollView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching it means the thirteen earlier views were all found.
      id = R.id.fan_group_dkp_value;
      TextView dkpText = (TextView) ViewFinder.findChildView(rootView, id);
      if (dkpText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two same-typed arguments, such as avatarImage and headFrameImage, would compile
      // but bind the wrong views.
      return new ItemFanGroupDkpListBinding((LinearLayout) rootView, rankView, avatarImage, headFrameImage, userNameText, memberIconImage, levelView, roleText, editorBadge, tagLayout, badgeLayout, badgeImage, badgeNameText, cottonDollView, dkpText);
    }
    // Example: if fan_group_dkp_badge is absent, the lookups stop there and the message ends with
    // that id's resource name, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
