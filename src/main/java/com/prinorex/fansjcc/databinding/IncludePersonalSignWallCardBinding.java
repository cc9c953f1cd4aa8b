/*
 * Binds the include_personal_sign_wall_card layout, whose root is a FrameLayout holding two
 * ImageViews and three TextViews for the card number, user name and message. It can be inflated on
 * its own, and HeaderPersonalSignWallCommentBinding calls its bind on an included card view. bind
 * resolves iv_card, iv_sign, tv_card_no, tv_user_name and tv_message in that order and throws for
 * the first one not found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout include_personal_sign_wall_card: a sign-wall card: card image with the actor's signature over it, card number, applicant name and message.
 */
public final class IncludePersonalSignWallCardBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvMessage;

  private IncludePersonalSignWallCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCard, @NonNull ImageView ivSign, @NonNull TextView tvCardNo, @NonNull TextView tvUserName, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivSign = ivSign;
    this.tvCardNo = tvCardNo;
    this.tvUserName = tvUserName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePersonalSignWallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePersonalSignWallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.include_personal_sign_wall_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePersonalSignWallCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups share one id variable, and the last assignment before a break decides the
      // name in the exception. For example, the message names tv_card_no when only the two images
      // were found.
      id = R.id.iv_card;
      ImageView ivCard = ViewFinder.findView(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewFinder.findView(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewFinder.findView(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewFinder.findView(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewFinder.findView(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the type getRoot returns; otherwise this cast
      // throws.
      return new IncludePersonalSignWallCardBinding((FrameLayout) rootView, ivCard, ivSign, tvCardNo, tvUserName, tvMessage);
    }
    // Only a break reaches this line, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
