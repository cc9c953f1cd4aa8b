/*
 * Wraps an item_flash_detail_rank view tree rooted at a ConstraintLayout and keeps ten typed
 * references, each found by an id of the same name. The inflate overloads create the tree and pass
 * it to bind. bind resolves each id in turn, b through k, and either builds the holder or throws
 * for the first id it cannot resolve. Field types follow the lookups: one SDTextView, two
 * ImageView, one plain View and six TextView.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dataeye.design.widget.SDTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_flash_detail_rank that its callers use, written from those callers.
 */
public final class ItemFlashDetailRankBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; the other fields are descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SDTextView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  /**
   * Private: instances come only from bind, so every field is set from a successful lookup.
   */
  private ItemFlashDetailRankBinding(@NonNull ConstraintLayout rootView, @NonNull SDTextView b, @NonNull ImageView c, @NonNull ImageView d, @NonNull View e, @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull TextView k) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashDetailRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. With false, the
   * root is returned unattached and the caller is responsible for adding it.
   */
  @NonNull
  public static ItemFlashDetailRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_detail_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashDetailRankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below records its id first, and a null result jumps to the code after this
    // block, which reports that id. For example, a missing f stops the search there: g through k
    // are never tried and the message names f.
    missingId: {
      id = R.id.b;
      SDTextView b = ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewFinder.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewFinder.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewFinder.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewFinder.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      return new ItemFlashDetailRankBinding((ConstraintLayout) rootView, b, c, d, e, f, g, h, i, j, k);
    }
    // Resolves the numeric id to its resource name so the exception text is readable; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
