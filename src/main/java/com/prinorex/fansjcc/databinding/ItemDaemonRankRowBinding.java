/*
 * Binds item_daemon_rank_row, a LinearLayout root with one ImageView and seven TextViews stored in
 * single-letter fields. bind resolves eight ids through ViewFinder.findView, one after another,
 * and stops at the first null result, throwing with that id's resource name. When every lookup
 * succeeds, the constructor copies each view into its field. The only link between a field and its
 * widget is the id used for it in bind.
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
 * A row of the detailed daemon rank: rank, avatar, name, doll name, fan level, guard id, unlocked
 * count and likes.
 */
public final class ItemDaemonRankRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the view found by R.id.daemon_row_avatar; the only ImageView this binding holds.
   */
  @NonNull
  public final ImageView b;

  /**
   * c through i are TextViews set, in order, from daemon_row_level, daemon_row_like,
   * daemon_row_name, daemon_row_doll_nick, daemon_row_rank, daemon_row_unlock and
   * daemon_row_user_id.
   */
  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Private, so only bind builds instances, after each of the eight views has passed its null
   * check.
   */
  private ItemDaemonRankRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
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
    // The parent is used only for inflation; attaching is done below with addView, so a null
    // parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_daemon_rank_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaemonRankRowBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in sequence. If the first five succeed and daemon_row_rank is missing,
    // id still equals R.id.daemon_row_rank when the block is left, and the unlock and user_id
    // lookups are never made.
    missingId: {
      id = R.id.daemon_row_avatar;
      ImageView b = ViewFinder.findView(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.daemon_row_level;
      TextView c = ViewFinder.findView(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.daemon_row_like;
      TextView d = ViewFinder.findView(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.daemon_row_name;
      TextView e = ViewFinder.findView(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.daemon_row_doll_nick;
      TextView f = ViewFinder.findView(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.daemon_row_rank;
      TextView g = ViewFinder.findView(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.daemon_row_unlock;
      TextView h = ViewFinder.findView(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.daemon_row_user_id;
      TextView i = ViewFinder.findView(rootView, id);
      if (i == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDaemonRankRowBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
