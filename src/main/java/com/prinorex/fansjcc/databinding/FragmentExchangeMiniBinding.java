/*
 * Holds typed references to the views of the fragment_exchange_mini layout, so callers do not
 * repeat lookups. Instances come only from inflate or bind. inflate builds the view tree, adds it
 * to a parent if asked, and hands the root to bind. bind looks up fifteen child views by id in a
 * fixed order. The first one not found stops the search and throws a NullPointerException carrying
 * that id's resource name; otherwise every reference is stored once in a final field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.voucher.ExchangeVoucherView;
import com.prinorex.fansjcc.view.voucher.VoucherExplainView;

/**
 * View binding for layout fragment_exchange_mini: the voucher exchange form (ExchangeMiniFragment). Field names are the single letters the fragment uses.
 */
public final class FragmentExchangeMiniBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element has to be one or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView b;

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
  public final VoucherExplainView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final View m;

  @NonNull
  public final TextView n;

  @NonNull
  public final ImageView o;

  @NonNull
  public final ExchangeVoucherView p;

  /**
   * Private, so an instance exists only after bind has found every required view non-null.
   */
  private FragmentExchangeMiniBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull VoucherExplainView i, @NonNull TextView j, @NonNull ImageView k, @NonNull TextView l, @NonNull View m, @NonNull TextView n, @NonNull ImageView o, @NonNull ExchangeVoucherView p) {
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
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  /**
   * Implements ViewBinding with the return type narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentExchangeMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params.
    // The call therefore returns the layout's own root, which is what bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_exchange_mini, parent, false);
    // Adding the view after inflation means the same root reaches bind whether or not it is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeMiniBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out while id still holds the id that was not found.
    // The code after the block turns that id into the error message.
    missingId: {
      // id is reassigned before each lookup so that a failure reports the exact view that was
      // missing. The lookups run in the same order as the fields.
      id = R.id.exchange_mini_b;
      RecyclerView b = ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.exchange_mini_c;
      TextView c = ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.exchange_mini_d;
      TextView d = ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.exchange_mini_e;
      TextView e = ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.exchange_mini_f;
      TextView f = ViewFinder.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.exchange_mini_g;
      TextView g = ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.exchange_mini_h;
      TextView h = ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.exchange_mini_i;
      VoucherExplainView i = ViewFinder.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.exchange_mini_j;
      TextView j = ViewFinder.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.exchange_mini_k;
      ImageView k = ViewFinder.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.exchange_mini_l;
      TextView l = ViewFinder.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.exchange_mini_m;
      View m = ViewFinder.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.exchange_mini_n;
      TextView n = ViewFinder.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.exchange_mini_o;
      ImageView o = ViewFinder.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.exchange_mini_p;
      ExchangeVoucherView p = ViewFinder.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentExchangeMiniBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
