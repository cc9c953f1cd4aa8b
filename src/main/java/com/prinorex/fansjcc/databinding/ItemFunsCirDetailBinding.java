/*
 * Holds the eleven child views of item_funs_cir_detail plus its LinearLayout root. inflate creates
 * the views, and bind resolves each one through ViewFinder.findView in a fixed order, stopping at
 * the first id it cannot find. Only a complete set reaches the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * View binding of layout item_funs_cir_detail: a club post card: cover, title, author, like count and icon, video/featured/blocked flags.
 */
public final class ItemFunsCirDetailBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the item, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView h;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView i;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView m;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView b;

  /**
   * Declared as a plain View, so any view type under this id satisfies it.
   */
  @NonNull
  public final View g;

  /**
   * Parameters arrive in the order bind looks them up, not alphabetical order. Several share a
   * type, so reordering them would still compile and silently cross-wire the fields.
   */
  private ItemFunsCirDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView h, @NonNull TextView k, @NonNull TextView l, @NonNull TextView i, @NonNull ImageView c, @NonNull ImageView e, @NonNull ImageView d, @NonNull ImageView m, @NonNull TextView j, @NonNull TextView b, @NonNull View g) {
    this.rootView = rootView;
    this.h = h;
    this.k = k;
    this.l = l;
    this.i = i;
    this.c = c;
    this.e = e;
    this.d = d;
    this.m = m;
    this.j = j;
    this.b = b;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunsCirDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunsCirDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_funs_cir_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunsCirDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from findView counts as a missing view. The break skips the constructor and lands on
    // the throw with id holding that view's id, for example R.id.c if the first four views were
    // found.
    missingId: {
      id = R.id.h;
      CardView h = ViewFinder.findView(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewFinder.findView(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewFinder.findView(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewFinder.findView(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewFinder.findView(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewFinder.findView(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewFinder.findView(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.m;
      ImageView m = ViewFinder.findView(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewFinder.findView(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewFinder.findView(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewFinder.findView(rootView, id);
      if (g == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemFunsCirDetailBinding((LinearLayout) rootView, h, k, l, i, c, e, d, m, j, b, g);
    }
    // The exception is a NullPointerException carrying the resource name, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
