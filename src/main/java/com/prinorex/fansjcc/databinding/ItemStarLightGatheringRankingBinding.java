/*
 * Keeps typed, final references to the root and four child views of
 * item_star_light_gathering_ranking. Both inflate overloads lead to bind, which looks the children
 * up in order, throws on the first one missing with its resource name, and requires a LinearLayout
 * root.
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
 * Binding for layout item_star_light_gathering_ranking: one row of a star-rally sender ranking (rank badge or number, avatar with its ring).
 */
public final class ItemStarLightGatheringRankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstRank;

  @NonNull
  public final TextView tvRank;

  /**
   * Kept as plain View, so bind looks it up without a cast and accepts any view class with this
   * id.
   */
  @NonNull
  public final View viewAvatarBg;

  @NonNull
  public final ImageView ivAvatar;

  private ItemStarLightGatheringRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirstRank, @NonNull TextView tvRank, @NonNull View viewAvatarBg, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.ivFirstRank = ivFirstRank;
    this.tvRank = tvRank;
    this.viewAvatarBg = viewAvatarBg;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightGatheringRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightGatheringRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, while attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_star_light_gathering_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightGatheringRankingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so id still holds the id of the failed lookup
    // when the error is built.
    missingId: {
      id = R.id.gathering_rank_iv_first_rank;
      ImageView ivFirstRank = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivFirstRank == null) {
        break missingId;
      }
      id = R.id.gathering_rank_tv_rank;
      TextView tvRank = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }
      id = R.id.gathering_rank_view_avatar_bg;
      // No cast here, unlike the other lookups, because the field type is View.
      View viewAvatarBg = ViewFinder.findChildViewById(rootView, id);
      if (viewAvatarBg == null) {
        break missingId;
      }
      id = R.id.gathering_rank_iv_avatar;
      ImageView ivAvatar = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemStarLightGatheringRankingBinding((LinearLayout) rootView, ivFirstRank, tvRank, viewAvatarBg, ivAvatar);
    }
    // Gives a name such as package:id/gathering_rank_tv_rank when the second lookup was the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
