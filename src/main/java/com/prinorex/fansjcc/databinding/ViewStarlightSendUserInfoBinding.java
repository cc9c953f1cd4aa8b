/*
 * Binds the inflated view_starlight_send_user_info layout to its nine required children as typed
 * final fields, with the LinearLayout root kept as rootView. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all nine are found; otherwise it throws, naming the first missing ID. Callers
 * then set texts, images and clicks through the fields.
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
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout view_starlight_send_user_info: the user card of the star-light send calendar (avatar, name, member
 * level, continuous days, retroactive-send cards with the claim button, and the rules tip).
 */
public final class ViewStarlightSendUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView memberLevelIcon;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view type at
   * send_user_badge_view.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final TextView continuousDaysText;

  /**
   * Held as a LinearLayout, so the view at send_user_bu_tou_card_layout must be one, or the cast
   * in bind fails.
   */
  @NonNull
  public final LinearLayout buTouCardLayout;

  @NonNull
  public final TextView cardCountText;

  @NonNull
  public final TextView claimButton;

  @NonNull
  public final TextView tipText;

  private ViewStarlightSendUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView userNameText, @NonNull ImageView memberLevelIcon, @NonNull View badgeView, @NonNull TextView continuousDaysText, @NonNull LinearLayout buTouCardLayout, @NonNull TextView cardCountText, @NonNull TextView claimButton, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.userNameText = userNameText;
    this.memberLevelIcon = memberLevelIcon;
    this.badgeView = badgeView;
    this.continuousDaysText = continuousDaysText;
    this.buTouCardLayout = buTouCardLayout;
    this.cardCountText = cardCountText;
    this.claimButton = claimButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarlightSendUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarlightSendUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, so parent only supplies layout
    // params; the add below does the attaching.
    View root = inflater.inflate(R.layout.view_starlight_send_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarlightSendUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. When several views are absent, the order of steps decides which ID is reported.
    missingId: {
      id = R.id.send_user_avatar_image;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.send_user_user_name_text;
      TextView userNameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }
      id = R.id.send_user_member_level_icon;
      ImageView memberLevelIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (memberLevelIcon == null) {
        break missingId;
      }
      id = R.id.send_user_badge_view;
      // No cast: badgeView only needs to be a View.
      View badgeView = ViewFinder.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      id = R.id.send_user_continuous_days_text;
      TextView continuousDaysText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (continuousDaysText == null) {
        break missingId;
      }
      id = R.id.send_user_bu_tou_card_layout;
      LinearLayout buTouCardLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (buTouCardLayout == null) {
        break missingId;
      }
      id = R.id.send_user_card_count_text;
      TextView cardCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (cardCountText == null) {
        break missingId;
      }
      id = R.id.send_user_claim_button;
      TextView claimButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }
      id = R.id.send_user_tip_text;
      TextView tipText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the root cast requires the layout's root to
      // be a LinearLayout.
      return new ViewStarlightSendUserInfoBinding((LinearLayout) rootView, avatarImage, userNameText, memberLevelIcon, badgeView, continuousDaysText, buTouCardLayout, cardCountText, claimButton, tipText);
    }
    // getResourceName turns the numeric ID into its package:id/entry form for the message, so an
    // absent tip view is reported by its send_user_tip_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
