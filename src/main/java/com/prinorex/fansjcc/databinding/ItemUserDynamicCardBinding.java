/*
 * Gives typed access to a card layout with a LinearLayout root: avatar, badges, text fields,
 * counters, a tag FlexboxLayout, two FrameLayout containers, a RecyclerView and a nested action
 * bar binding. inflate creates the view and always hands the root to bind, which is the only
 * caller of the private constructor. bind checks seventeen children by id in order, assigning id
 * before each so that the first null lookup leaves its id for the shared throw at the end. The
 * action bar is found as a plain View and then wrapped by IncludeUserDynamicActionBarBinding.bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemUserDynamicCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding object rather than a View; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeUserDynamicActionBarBinding actionBar;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final SDTextView content;

  @NonNull
  public final SDLinearLayout infoLayout;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final SDTextView shareText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDLinearLayout statsLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final FrameLayout imageContainer;

  /**
   * Parameter order differs from field order and has runs of same-typed arguments (two
   * FrameLayouts, two SDLinearLayouts, several TextViews), so the call at the end of bind must
   * follow this list exactly, since a swap would still compile.
   */
  private ItemUserDynamicCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mediaContainer, @NonNull FrameLayout imageContainer,
      @NonNull FlexboxLayout tagsLayout, @NonNull IncludeUserDynamicActionBarBinding actionBar,
      @NonNull RoundImageView avatar, @NonNull ImageView badge, @NonNull ImageView vipIcon,
      @NonNull SDLinearLayout infoLayout, @NonNull SDLinearLayout statsLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView nickname, @NonNull TextView time,
      @NonNull SDTextView content, @NonNull TextView likeCount, @NonNull TextView commentCount,
      @NonNull SDTextView shareText, @NonNull TextView followText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.avatar = avatar;
    this.badge = badge;
    this.content = content;
    this.infoLayout = infoLayout;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.shareText = shareText;
    this.followText = followText;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.statsLayout = statsLayout;
    this.time = time;
    this.vipIcon = vipIcon;
    this.tagsLayout = tagsLayout;
    this.mediaContainer = mediaContainer;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but detached; the optional addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.Nd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.Ob;
      // Checked first, so if the layout lacks every child the message names R.id.Ob.
      FrameLayout mediaContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.Rb;
      FrameLayout imageContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.Zb;
      FlexboxLayout tagsLayout = (FlexboxLayout) ViewFinder.findChildView(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.Ne;
      // Found as an untyped View because only the included layout's root is needed before it is
      // wrapped.
      View actionBar = ViewFinder.findChildView(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind surfaces before any
      // later missing id in this card would be reported.
      IncludeUserDynamicActionBarBinding binding_actionBar = IncludeUserDynamicActionBarBinding.bind(actionBar);

      id = R.id.Ii;
      RoundImageView avatar = (RoundImageView) ViewFinder.findChildView(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.Ji;
      ImageView badge = (ImageView) ViewFinder.findChildView(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.dj;
      ImageView vipIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.ul;
      SDLinearLayout infoLayout = (SDLinearLayout) ViewFinder.findChildView(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.Ol;
      SDLinearLayout statsLayout = (SDLinearLayout) ViewFinder.findChildView(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.GC;
      // Bound as-is; this class sets no adapter or layout manager on it.
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.PM;
      TextView nickname = (TextView) ViewFinder.findChildView(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.QM;
      TextView time = (TextView) ViewFinder.findChildView(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.aN;
      SDTextView content = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.PO;
      TextView likeCount = (TextView) ViewFinder.findChildView(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.RQ;
      TextView commentCount = (TextView) ViewFinder.findChildView(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.eS;
      SDTextView shareText = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.qS;
      TextView followText = (TextView) ViewFinder.findChildView(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // Built only when all seventeen lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new ItemUserDynamicCardBinding((LinearLayout) rootView, mediaContainer,
          imageContainer, tagsLayout, binding_actionBar, avatar, badge, vipIcon, infoLayout,
          statsLayout, recyclerView, nickname, time, content, likeCount, commentCount, shareText,
          followText);
    }
    // Example: with both shareText and followText absent, the break happens at R.id.eS, so only
    // that name appears; adding that view and rebinding would then report R.id.qS.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
