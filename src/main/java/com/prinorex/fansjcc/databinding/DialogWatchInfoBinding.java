package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout I4, the actor/couple info sheet of DialogHelper: avatar, nickname, badges,
 * like text, copyable id, tag row and bio.
 */
public final class DialogWatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView authImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final HorizontalScrollView tagScroll;

  @NonNull
  public final ImageView memberImage;

  private DialogWatchInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView idText, @NonNull ImageView avatarImage, @NonNull ImageView closeImage, @NonNull TextView bioText, @NonNull TextView likeText, @NonNull TextView nicknameText, @NonNull ImageView authImage, @NonNull LinearLayout tagLayout, @NonNull HorizontalScrollView tagScroll, @NonNull ImageView memberImage) {
    this.rootView = rootView;
    this.idText = idText;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.bioText = bioText;
    this.likeText = likeText;
    this.nicknameText = nicknameText;
    this.authImage = authImage;
    this.tagLayout = tagLayout;
    this.tagScroll = tagScroll;
    this.memberImage = memberImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.I4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.watch_info_id;
      TextView idText = (TextView) ViewFinder.findChildView(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.watch_info_avatar;
      ImageView avatarImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.watch_info_close;
      ImageView closeImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.watch_info_bio;
      TextView bioText = (TextView) ViewFinder.findChildView(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.watch_info_like;
      TextView likeText = (TextView) ViewFinder.findChildView(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.watch_info_nickname;
      TextView nicknameText = (TextView) ViewFinder.findChildView(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.watch_info_auth;
      ImageView authImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (authImage == null) {
        break missingId;
      }

      id = R.id.watch_info_tags;
      LinearLayout tagLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.watch_info_tag_scroll;
      HorizontalScrollView tagScroll = (HorizontalScrollView) ViewFinder.findChildView(rootView, id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.watch_info_member;
      ImageView memberImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      return new DialogWatchInfoBinding((LinearLayout) rootView, idText, avatarImage, closeImage, bioText, likeText, nicknameText, authImage, tagLayout, tagScroll, memberImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
