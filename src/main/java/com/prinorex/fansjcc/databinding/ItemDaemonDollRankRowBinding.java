/*
 * Binds a guard-rank row under a LinearLayout root to eight typed views. Field names drop the
 * daemon_ prefix of the layout ids: rankView is bound from R.id.daemon_rank and userIdView from
 * R.id.daemon_user_id, so searches in the layout should use the prefixed names. bind resolves the
 * ids in order and throws at the first null with that id's resource name.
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
 * A row of the daemon tab's guard rank: rank, avatar, name, fan level, doll name, guard id, experience and likes.
 */
public final class ItemDaemonDollRankRowBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  /**
   * An SDTextView bound from daemon_level; the layout element must be of that class for the
   * implicit cast in bind to hold.
   */
  @NonNull
  public final SDTextView levelView;

  @NonNull
  public final TextView dollNickView;

  /**
   * Bound from daemon_user_id; bind only finds it, so the caller sets its text.
   */
  @NonNull
  public final TextView userIdView;

  @NonNull
  public final TextView experienceView;

  @NonNull
  public final TextView likeView;

  private ItemDaemonDollRankRowBinding(@NonNull LinearLayout rootView, @NonNull TextView rankView, @NonNull ImageView avatarView, @NonNull TextView nameView, @NonNull SDTextView levelView, @NonNull TextView dollNickView, @NonNull TextView userIdView, @NonNull TextView experienceView, @NonNull TextView likeView) {
    this.rootView = rootView;
    this.rankView = rankView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.levelView = levelView;
    this.dollNickView = dollNickView;
    this.userIdView = userIdView;
    this.experienceView = experienceView;
    this.likeView = likeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaemonDollRankRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for LayoutParams but attaches only when attachToParent is true; a null
   * parent in that case makes addView throw.
   */
  @NonNull
  public static ItemDaemonDollRankRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daemon_doll_rank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order runs from daemon_rank to daemon_like. For example, a layout missing
   * daemon_experience and daemon_like reports daemon_experience, since the block breaks before the
   * later lookup runs. A root that is not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static ItemDaemonDollRankRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.daemon_rank;
      TextView rankView = ViewFinder.findView(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.daemon_avatar;
      ImageView avatarView = ViewFinder.findView(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.daemon_name;
      TextView nameView = ViewFinder.findView(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.daemon_level;
      SDTextView levelView = ViewFinder.findView(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.daemon_doll_nick;
      TextView dollNickView = ViewFinder.findView(rootView, id);
      if (dollNickView == null) {
        break missingId;
      }

      id = R.id.daemon_user_id;
      TextView userIdView = ViewFinder.findView(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      id = R.id.daemon_experience;
      TextView experienceView = ViewFinder.findView(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.daemon_like;
      TextView likeView = ViewFinder.findView(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      return new ItemDaemonDollRankRowBinding((LinearLayout) rootView, rankView, avatarView, nameView, levelView, dollNickView, userIdView, experienceView, likeView);
    }
    // Reached only through a break. getResourceName turns the failed id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
