/*
 * Binds layout I4 to typed fields. inflate builds the tree, and bind resolves ten views by id,
 * each stored in a single-letter field, then returns the binding only when every lookup succeeds.
 * The lookup order, not the field order, decides which id a failure reports. The first null result
 * ends the chain, and its resource name goes into the thrown NullPointerException.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout I4, the actor/couple info sheet of DialogHelper: avatar, nickname, badges,
 * like text, copyable id, tag row and bio.
 */
public final class DialogWatchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView that bind finds under watch_info_id.
   */
  @NonNull
  public final TextView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final ImageView i;

  /**
   * Set from the LinearLayout found under watch_info_tags.
   */
  @NonNull
  public final LinearLayout j;

  /**
   * Set from the HorizontalScrollView found under watch_info_tag_scroll.
   */
  @NonNull
  public final HorizontalScrollView k;

  @NonNull
  public final ImageView l;

  /**
   * Ten view parameters, in field order. bind passes them by position, so swapping two arguments
   * of the same type would still compile and would store each view in the other's field.
   */
  private DialogWatchInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull ImageView c, @NonNull ImageView d, @NonNull TextView e, @NonNull TextView g, @NonNull TextView h, @NonNull ImageView i, @NonNull LinearLayout j, @NonNull HorizontalScrollView k, @NonNull ImageView l) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root for bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.I4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up, so a break leaves id on the missing view. The first
    // lookup is watch_info_id and the last is watch_info_member.
    missingId: {
      id = R.id.watch_info_id;
      TextView b = (TextView) ViewFinder.findChildView(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.watch_info_avatar;
      ImageView c = (ImageView) ViewFinder.findChildView(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.watch_info_close;
      ImageView d = (ImageView) ViewFinder.findChildView(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.watch_info_bio;
      TextView e = (TextView) ViewFinder.findChildView(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.watch_info_like;
      TextView g = (TextView) ViewFinder.findChildView(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.watch_info_nickname;
      TextView h = (TextView) ViewFinder.findChildView(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.watch_info_auth;
      ImageView i = (ImageView) ViewFinder.findChildView(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.watch_info_tags;
      LinearLayout j = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.watch_info_tag_scroll;
      // Cast to HorizontalScrollView; a different type under watch_info_tag_scroll throws
      // ClassCastException.
      HorizontalScrollView k = (HorizontalScrollView) ViewFinder.findChildView(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.watch_info_member;
      ImageView l = (ImageView) ViewFinder.findChildView(rootView, id);
      if (l == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new DialogWatchInfoBinding((LinearLayout) rootView, b, c, d, e, g, h, i, j, k, l);
    }
    // If only watch_info_member is missing, the message ends with <package>:id/watch_info_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
