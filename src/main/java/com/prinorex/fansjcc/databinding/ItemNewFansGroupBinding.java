/*
 * Binds a view inflated from item_new_fans_group and exposes thirteen child views, found under
 * fans_group_row_ ids, as public final fields with single-letter names. The inflate overloads
 * build the tree and call bind. bind searches the ids in a fixed order and casts each result to
 * its declared type. It jumps to a shared error path at the first id it cannot find, which throws
 * a NullPointerException naming that resource. The constructor receives the views in the same
 * order as bind's lookups, so the field names follow that order rather than the layout.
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
 * Binding for layout item_new_fans_group: one fans-team row of the star-rally team rank / team search (rank, logo, name, level, celebrity, members, team DKP, leader, MVP, join button).
 */
public final class ItemNewFansGroupBinding implements ViewBinding {
  /**
   * Public here, unlike the bindings whose root field is private, so callers can read the root
   * directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView p;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView m;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView l;

  /**
   * The only LinearLayout among the children; it is filled from fans_group_row_mvp_layout.
   */
  @NonNull
  public final LinearLayout o;

  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView b;

  /**
   * Argument order matches bind's lookup order (p, f, c, h, g, k, m, d, l, o, e, n, b). A change
   * to one list must be mirrored in the other, or views land in the wrong fields.
   */
  private ItemNewFansGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView p, @NonNull ImageView f, @NonNull TextView c, @NonNull TextView h, @NonNull TextView g, @NonNull TextView k, @NonNull TextView m, @NonNull ImageView d, @NonNull TextView l, @NonNull LinearLayout o, @NonNull ImageView e, @NonNull TextView n, @NonNull TextView b) {
    this.rootView = rootView;
    this.p = p;
    this.f = f;
    this.c = c;
    this.h = h;
    this.g = g;
    this.k = k;
    this.m = m;
    this.d = d;
    this.l = l;
    this.o = o;
    this.e = e;
    this.n = n;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFansGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches explicitly when asked. attachToParent =
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_fans_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFansGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block on a null result carries
    // that id to the error message. A view of another type under an id fails its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.fans_group_row_rank_text;
      TextView p = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }
      id = R.id.fans_group_row_logo_image;
      ImageView f = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.fans_group_row_group_name_text;
      TextView c = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }
      id = R.id.fans_group_row_level_text;
      TextView h = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      id = R.id.fans_group_row_celebrity_name_text;
      TextView g = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      id = R.id.fans_group_row_member_count_text;
      TextView k = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }
      id = R.id.fans_group_row_dkp_text;
      TextView m = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }
      id = R.id.fans_group_row_leader_avatar;
      ImageView d = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.fans_group_row_leader_name_text;
      TextView l = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }
      id = R.id.fans_group_row_mvp_layout;
      LinearLayout o = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }
      id = R.id.fans_group_row_mvp_avatar;
      ImageView e = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.fans_group_row_mvp_name_text;
      TextView n = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }
      id = R.id.fans_group_row_join_button;
      TextView b = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      // Reached only when all thirteen children exist. The root must be a LinearLayout or the cast
      // throws.
      return new ItemNewFansGroupBinding((LinearLayout) rootView, p, f, c, h, g, k, m, d, l, o, e, n, b);
    }
    // The resource name of the missing id, such as fans_group_row_join_button, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
