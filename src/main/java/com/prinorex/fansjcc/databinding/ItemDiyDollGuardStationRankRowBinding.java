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
 * Binds layout item_diy_doll_guard_station_rank_row.
 */
public final class ItemDiyDollGuardStationRankRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView dollImage;

  @NonNull
  public final ImageView ownerAvatar;

  @NonNull
  public final TextView dollNameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final View meBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView daysLabelText;

  @NonNull
  public final View divider;

  private ItemDiyDollGuardStationRankRowBinding(@NonNull LinearLayout rootView, @NonNull TextView rankText, @NonNull ImageView dollImage, @NonNull ImageView ownerAvatar, @NonNull TextView dollNameText, @NonNull TextView nicknameText, @NonNull View meBadge, @NonNull TextView titleText, @NonNull TextView daysText, @NonNull TextView daysLabelText, @NonNull View divider) {
    this.rootView = rootView;
    this.rankText = rankText;
    this.dollImage = dollImage;
    this.ownerAvatar = ownerAvatar;
    this.dollNameText = dollNameText;
    this.nicknameText = nicknameText;
    this.meBadge = meBadge;
    this.titleText = titleText;
    this.daysText = daysText;
    this.daysLabelText = daysLabelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyDollGuardStationRankRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyDollGuardStationRankRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diy_doll_guard_station_rank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollGuardStationRankRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rankText;
      TextView rankText = ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.dollImage;
      ImageView dollImage = ViewFinder.findChildViewById(rootView, id);
      if (dollImage == null) {
        break missingId;
      }

      id = R.id.ownerAvatar;
      ImageView ownerAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.dollNameText;
      TextView dollNameText = ViewFinder.findChildViewById(rootView, id);
      if (dollNameText == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewFinder.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.meBadge;
      View meBadge = ViewFinder.findChildViewById(rootView, id);
      if (meBadge == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewFinder.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.daysLabelText;
      TextView daysLabelText = ViewFinder.findChildViewById(rootView, id);
      if (daysLabelText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemDiyDollGuardStationRankRowBinding((LinearLayout) rootView, rankText, dollImage, ownerAvatar, dollNameText, nicknameText, meBadge, titleText, daysText, daysLabelText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
