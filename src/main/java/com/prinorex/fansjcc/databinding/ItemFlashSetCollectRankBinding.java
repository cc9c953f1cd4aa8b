/*
 * Builds a typed holder for one row of item_flash_set_collect_rank. inflate creates the row and
 * passes its root to bind. bind resolves eleven child views by id, in declaration order, and
 * constructs the binding only when all of them are found. The fields are public and final, so
 * callers can set text, images and visibility on them directly without repeating the lookups.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dataeye.design.widget.SDTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_set_collect_rank that its callers use, written from those callers.
 */
public final class ItemFlashSetCollectRankBinding implements ViewBinding {
  /**
   * Top-level view of the row, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivTopBadge;

  @NonNull
  public final LinearLayout llyLikeInfo;

  @NonNull
  public final SDTextView tvLevel;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRCount;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSrCount;

  @NonNull
  public final TextView tvSsrCount;

  /**
   * Receives views that bind has already checked for null. The argument order must match the call
   * at the end of bind: most parameters share the TextView or ImageView type, so a swap would
   * still compile and put content in the wrong view.
   */
  private ItemFlashSetCollectRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivLikeIcon, @NonNull ImageView ivTopBadge, @NonNull LinearLayout llyLikeInfo, @NonNull SDTextView tvLevel, @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvRCount, @NonNull TextView tvRank, @NonNull TextView tvSrCount, @NonNull TextView tvSsrCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLikeIcon = ivLikeIcon;
    this.ivTopBadge = ivTopBadge;
    this.llyLikeInfo = llyLikeInfo;
    this.tvLevel = tvLevel;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvRCount = tvRCount;
    this.tvRank = tvRank;
    this.tvSrCount = tvSrCount;
    this.tvSsrCount = tvSsrCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashSetCollectRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSetCollectRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_set_collect_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSetCollectRankBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order. The first missing id breaks out with id holding that
    // value, so only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLikeIcon;
      ImageView ivLikeIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivTopBadge;
      ImageView ivTopBadge = ViewFinder.findChildViewById(rootView, id);
      if (ivTopBadge == null) {
        break missingId;
      }

      id = R.id.llyLikeInfo;
      LinearLayout llyLikeInfo = ViewFinder.findChildViewById(rootView, id);
      if (llyLikeInfo == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      SDTextView tvLevel = ViewFinder.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewFinder.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRCount;
      TextView tvRCount = ViewFinder.findChildViewById(rootView, id);
      if (tvRCount == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewFinder.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSrCount;
      TextView tvSrCount = ViewFinder.findChildViewById(rootView, id);
      if (tvSrCount == null) {
        break missingId;
      }

      id = R.id.tvSsrCount;
      TextView tvSsrCount = ViewFinder.findChildViewById(rootView, id);
      if (tvSsrCount == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's outer element must be one.
      return new ItemFlashSetCollectRankBinding((ConstraintLayout) rootView, ivAvatar, ivLikeIcon, ivTopBadge, llyLikeInfo, tvLevel, tvLikeCount, tvName, tvRCount, tvRank, tvSrCount, tvSsrCount);
    }
    // Converts the failing numeric id to its resource name for the exception message; the thrown
    // type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
