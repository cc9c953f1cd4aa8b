/*
 * Wraps the tree inflated from layout Ve, exposing its root LinearLayout and six required children
 * as public final fields. inflate builds the tree and bind finds each child by ID in a fixed
 * order. Only a complete set reaches the private constructor; a missing child raises an exception
 * that names it.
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
 * Binding for layout Ve: the celebrity card of a star rally before it starts (avatar, name, rank, month star light, gap, opponent).
 */
public final class ViewGatheringActorInfoNoStartBinding implements ViewBinding {
  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView monthCountText;

  @NonNull
  public final TextView rankGapText;

  @NonNull
  public final TextView opponentText;

  /**
   * Arguments arrive in lookup order; five are TextViews, so swapping two of them would still
   * compile but bind the wrong views.
   */
  private ViewGatheringActorInfoNoStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView rankText, @NonNull TextView monthCountText, @NonNull TextView rankGapText, @NonNull TextView opponentText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.rankText = rankText;
    this.monthCountText = monthCountText;
    this.rankGapText = rankGapText;
    this.opponentText = opponentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringActorInfoNoStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringActorInfoNoStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.Ve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringActorInfoNoStartBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the step in progress, so when a lookup returns null and the block
    // is left, it names the missing view.
    missingId: {
      id = R.id.rally_nostart_avatar_image;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.rally_nostart_name_text;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.rally_nostart_rank_text;
      TextView rankText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }
      id = R.id.rally_nostart_month_count_text;
      TextView monthCountText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (monthCountText == null) {
        break missingId;
      }
      id = R.id.rally_nostart_rank_gap_text;
      TextView rankGapText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rankGapText == null) {
        break missingId;
      }
      id = R.id.rally_nostart_opponent_text;
      TextView opponentText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (opponentText == null) {
        break missingId;
      }
      // Runs only when all six lookups found their views; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ViewGatheringActorInfoNoStartBinding((LinearLayout) rootView, avatarImage, nameText, rankText, monthCountText, rankGapText, opponentText);
    }
    // Example: if rally_nostart_rank_text is absent, the avatar and name lookups succeed, the
    // third breaks out, and the exception names rally_nostart_rank_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
