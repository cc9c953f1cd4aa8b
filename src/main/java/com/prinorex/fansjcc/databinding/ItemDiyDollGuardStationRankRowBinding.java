/*
 * Binds item_diy_doll_guard_station_rank_row, a LinearLayout root with ten child views stored in
 * single-letter fields: two ImageViews, six TextViews and two plain Views. bind resolves ten ids
 * in a fixed order through ViewFinder.findChildViewById, and throws with the resource name of the
 * first id that returns null. Otherwise the constructor stores each view in its field. The field
 * letters do not follow the lookup order, so the id used in bind is the only guide to which widget
 * a field holds.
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
 * Binds layout item_diy_doll_guard_station_rank_row.
 */
public final class ItemDiyDollGuardStationRankRowBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView n;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView l;

  /**
   * Typed as plain View, set from R.id.meBadge; callers need a cast to use anything beyond View
   * methods.
   */
  @NonNull
  public final View k;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Also a plain View, set from R.id.divider.
   */
  @NonNull
  public final View c;

  /**
   * Private, so instances exist only after bind has found all ten children non-null.
   */
  private ItemDiyDollGuardStationRankRowBinding(@NonNull LinearLayout rootView, @NonNull TextView n, @NonNull ImageView d, @NonNull ImageView e, @NonNull TextView g, @NonNull TextView l, @NonNull View k, @NonNull TextView j, @NonNull TextView h, @NonNull TextView i, @NonNull View c) {
    this.rootView = rootView;
    this.n = n;
    this.d = d;
    this.e = e;
    this.g = g;
    this.l = l;
    this.k = k;
    this.j = j;
    this.h = h;
    this.i = i;
    this.c = c;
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
    // The parent is used only for inflation; attaching is done below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_diy_doll_guard_station_rank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollGuardStationRankRowBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order rankText, dollImage, ownerAvatar, dollNameText,
    // nicknameText, meBadge, titleText, daysText, daysLabelText, divider. If meBadge is the first
    // missing view, id ends as R.id.meBadge, and the last four ids are never searched.
    missingId: {
      id = R.id.rankText;
      TextView n = ViewFinder.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.dollImage;
      ImageView d = ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ownerAvatar;
      ImageView e = ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.dollNameText;
      TextView g = ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView l = ViewFinder.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.meBadge;
      View k = ViewFinder.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView j = ViewFinder.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView h = ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.daysLabelText;
      TextView i = ViewFinder.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.divider;
      View c = ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDiyDollGuardStationRankRowBinding((LinearLayout) rootView, n, d, e, g, l, k, j, h, i, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
