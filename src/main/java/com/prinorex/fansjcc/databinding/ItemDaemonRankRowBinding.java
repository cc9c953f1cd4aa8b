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
 * A row of the detailed daemon rank: rank, avatar, name, doll name, fan level, guard id, unlocked
 * count and likes.
 */
public final class ItemDaemonRankRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView likeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dollNickView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView unlockView;

  @NonNull
  public final TextView userIdView;

  private ItemDaemonRankRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView levelView, @NonNull TextView likeView, @NonNull TextView nameView, @NonNull TextView dollNickView, @NonNull TextView rankView, @NonNull TextView unlockView, @NonNull TextView userIdView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.levelView = levelView;
    this.likeView = likeView;
    this.nameView = nameView;
    this.dollNickView = dollNickView;
    this.rankView = rankView;
    this.unlockView = unlockView;
    this.userIdView = userIdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaemonRankRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaemonRankRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daemon_rank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaemonRankRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.daemon_row_avatar;
      ImageView avatarView = ViewFinder.findView(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.daemon_row_level;
      TextView levelView = ViewFinder.findView(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.daemon_row_like;
      TextView likeView = ViewFinder.findView(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.daemon_row_name;
      TextView nameView = ViewFinder.findView(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.daemon_row_doll_nick;
      TextView dollNickView = ViewFinder.findView(rootView, id);
      if (dollNickView == null) {
        break missingId;
      }

      id = R.id.daemon_row_rank;
      TextView rankView = ViewFinder.findView(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.daemon_row_unlock;
      TextView unlockView = ViewFinder.findView(rootView, id);
      if (unlockView == null) {
        break missingId;
      }

      id = R.id.daemon_row_user_id;
      TextView userIdView = ViewFinder.findView(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      return new ItemDaemonRankRowBinding((LinearLayout) rootView, avatarView, levelView, likeView, nameView, dollNickView, rankView, unlockView, userIdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
