/*
 * Binds a larger item layout, with a LinearLayout root, to seventeen typed child views. Among them
 * are nested containers, image views including a RoundImageView, plain TextViews and SDTextViews.
 * The inflate overloads create the root and optionally attach it, then both they and direct
 * callers go through bind. bind resolves each child in a fixed order, stops at the first one that
 * is missing, and throws a NullPointerException naming it. Otherwise it passes all seventeen plus
 * the root to the private constructor. Every field is final and non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.RoundImageView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemFansTeamActivityBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns this exact object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container views: headerLayout, coverLayout and infoLayout are looked up by id like the leaf
   * views, so each must carry its own id in the layout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * A RoundImageView rather than a plain ImageView; the cast in bind fails if the view with this
   * id has another type.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final SDTextView tagView;

  @NonNull
  public final SDTextView priceView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView memberCountView;

  @NonNull
  public final TextView remarkView;

  /**
   * Three action views with numbered names. Each is bound separately, under its own id: bV, BV and
   * DV in order.
   */
  @NonNull
  public final SDTextView actionView1;

  @NonNull
  public final SDTextView actionView2;

  @NonNull
  public final SDTextView actionView3;

  /**
   * Private and reached only from bind, after all seventeen children have been checked non-null.
   */
  private ItemFansTeamActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout coverLayout,
      @NonNull ImageView coverImage, @NonNull RoundImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout infoLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull SDTextView tagView,
      @NonNull SDTextView priceView, @NonNull TextView statusView,
      @NonNull TextView memberCountView, @NonNull TextView remarkView,
      @NonNull SDTextView actionView1, @NonNull SDTextView actionView2,
      @NonNull SDTextView actionView3) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.coverLayout = coverLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.tagView = tagView;
    this.priceView = priceView;
    this.statusView = statusView;
    this.memberCountView = memberCountView;
    this.remarkView = remarkView;
    this.actionView1 = actionView1;
    this.actionView2 = actionView2;
    this.actionView3 = actionView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansTeamActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent whose layout params could apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansTeamActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attach false, so the inflater uses it only to build layout params.
    // Attaching, if wanted, is done by the addView below.
    View root = inflater.inflate(R.layout.A9, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansTeamActivityBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out to the error below.
    int id;
    // Before each lookup, id is set to the child's resource id, so a break leaves it pointing at
    // the failing child. For example, if the first nine lookups succeed and tagView is null, the
    // break happens with id equal to R.id.SO. Later children such as priceView or actionView3 are
    // never tried, even if they are also missing.
    missingId: {
      id = R.id.Z6;
      // Each result is cast to its expected type before the null check. A view that exists with
      // this id but has the wrong class throws ClassCastException, not the missing-view error.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Dc;
      FrameLayout coverLayout = (FrameLayout) ViewFinder.findViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.Df;
      ImageView coverImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.bh;
      RoundImageView avatarImage = (RoundImageView) ViewFinder.findViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Kh;
      ImageView badgeImage = (ImageView) ViewFinder.findViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.jo;
      LinearLayout infoLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.MM;
      TextView titleView = (TextView) ViewFinder.findViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.UM;
      TextView subtitleView = (TextView) ViewFinder.findViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.nN;
      TextView dateView = (TextView) ViewFinder.findViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.SO;
      SDTextView tagView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.sQ;
      SDTextView priceView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.lR;
      TextView statusView = (TextView) ViewFinder.findViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.iU;
      TextView memberCountView = (TextView) ViewFinder.findViewById(rootView, id);
      if (memberCountView == null) {
        break missingId;
      }

      id = R.id.aV;
      TextView remarkView = (TextView) ViewFinder.findViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.bV;
      SDTextView actionView1 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (actionView1 == null) {
        break missingId;
      }

      id = R.id.BV;
      SDTextView actionView2 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (actionView2 == null) {
        break missingId;
      }

      id = R.id.DV;
      SDTextView actionView3 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (actionView3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The unchecked cast requires the root to
      // be a LinearLayout.
      return new ItemFansTeamActivityBinding((LinearLayout) rootView, headerLayout, coverLayout,
          coverImage, avatarImage, badgeImage, infoLayout, titleView, subtitleView, dateView,
          tagView, priceView, statusView, memberCountView, remarkView, actionView1, actionView2,
          actionView3);
    }
    // Turns the id left by the last failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
