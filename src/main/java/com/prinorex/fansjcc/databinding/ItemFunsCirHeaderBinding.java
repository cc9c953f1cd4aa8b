/*
 * Collects the seventeen child views of item_funs_cir_header into one object, so header code can
 * read them as fields. inflate creates the view tree and hands the root to bind. bind looks each
 * view up by its underscore-style id through ViewFinder.findView and stops at the first one
 * missing. Only when all seventeen are found does it call the constructor with the LinearLayout
 * root. The binding does no data work: filling text, progress, the list and the status view is
 * left to whoever holds it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout item_funs_cir_header: the header of a fan's club page: avatar, name, mute badge, level and growth, follow/check-in/post/interaction counts, decorations, status.
 */
public final class ItemFunsCirHeaderBinding implements ViewBinding {
  /**
   * Top-level LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView nicknameText;

  /**
   * Typed as a plain View, so the layout may use any view class under mute_badge.
   */
  @NonNull
  public final View muteBadge;

  @NonNull
  public final LinearLayout levelBg;

  @NonNull
  public final TextView levelNameText;

  @NonNull
  public final TextView growthText;

  @NonNull
  public final TextView expText;

  /**
   * A ProgressBar whose range and value are set by callers; nothing in this class touches them.
   */
  @NonNull
  public final ProgressBar expProgress;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final TextView followDayText;

  @NonNull
  public final TextView checkinDaysText;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final TextView interactCountText;

  @NonNull
  public final LinearLayout lyContinue;

  @NonNull
  public final TextView tvLookMore;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is attached by this
   * class, so callers must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView decoList;

  @NonNull
  public final MultiStatusView statusView;

  /**
   * Called only from bind, with views already checked. Because of the long run of TextView
   * parameters, a reordering here or at the call would compile and put text in the wrong place.
   */
  private ItemFunsCirHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView nicknameText, @NonNull View muteBadge, @NonNull LinearLayout levelBg, @NonNull TextView levelNameText, @NonNull TextView growthText, @NonNull TextView expText, @NonNull ProgressBar expProgress, @NonNull ImageView ivExplain, @NonNull TextView followDayText, @NonNull TextView checkinDaysText, @NonNull TextView postCountText, @NonNull TextView interactCountText, @NonNull LinearLayout lyContinue, @NonNull TextView tvLookMore, @NonNull RecyclerView decoList, @NonNull MultiStatusView statusView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.nicknameText = nicknameText;
    this.muteBadge = muteBadge;
    this.levelBg = levelBg;
    this.levelNameText = levelNameText;
    this.growthText = growthText;
    this.expText = expText;
    this.expProgress = expProgress;
    this.ivExplain = ivExplain;
    this.followDayText = followDayText;
    this.checkinDaysText = checkinDaysText;
    this.postCountText = postCountText;
    this.interactCountText = interactCountText;
    this.lyContinue = lyContinue;
    this.tvLookMore = tvLookMore;
    this.decoList = decoList;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunsCirHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunsCirHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_funs_cir_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunsCirHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Field names are camelCase while the ids use underscores, such as iv_avatar for ivAvatar.
    // Renaming an id in the layout means editing the matching R.id reference here, or the build
    // fails.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewFinder.findView(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.mute_badge;
      View muteBadge = ViewFinder.findView(rootView, id);
      if (muteBadge == null) {
        break missingId;
      }

      id = R.id.level_bg;
      LinearLayout levelBg = ViewFinder.findView(rootView, id);
      if (levelBg == null) {
        break missingId;
      }

      id = R.id.level_name_text;
      TextView levelNameText = ViewFinder.findView(rootView, id);
      if (levelNameText == null) {
        break missingId;
      }

      id = R.id.growth_text;
      TextView growthText = ViewFinder.findView(rootView, id);
      if (growthText == null) {
        break missingId;
      }

      id = R.id.exp_text;
      TextView expText = ViewFinder.findView(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.exp_progress;
      ProgressBar expProgress = ViewFinder.findView(rootView, id);
      if (expProgress == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = ViewFinder.findView(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.follow_day_text;
      TextView followDayText = ViewFinder.findView(rootView, id);
      if (followDayText == null) {
        break missingId;
      }

      id = R.id.checkin_days_text;
      TextView checkinDaysText = ViewFinder.findView(rootView, id);
      if (checkinDaysText == null) {
        break missingId;
      }

      id = R.id.post_count_text;
      TextView postCountText = ViewFinder.findView(rootView, id);
      if (postCountText == null) {
        break missingId;
      }

      id = R.id.interact_count_text;
      TextView interactCountText = ViewFinder.findView(rootView, id);
      if (interactCountText == null) {
        break missingId;
      }

      id = R.id.ly_continue;
      LinearLayout lyContinue = ViewFinder.findView(rootView, id);
      if (lyContinue == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewFinder.findView(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.deco_list;
      RecyclerView decoList = ViewFinder.findView(rootView, id);
      if (decoList == null) {
        break missingId;
      }

      // Last lookup: a missing status_view is reported only after the sixteen earlier views have
      // all been found.
      id = R.id.status_view;
      MultiStatusView statusView = ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Requires the header's root element to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemFunsCirHeaderBinding((LinearLayout) rootView, ivAvatar, nicknameText, muteBadge, levelBg, levelNameText, growthText, expText, expProgress, ivExplain, followDayText, checkinDaysText, postCountText, interactCountText, lyContinue, tvLookMore, decoList, statusView);
    }
    // id still holds the value from the failed step, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
