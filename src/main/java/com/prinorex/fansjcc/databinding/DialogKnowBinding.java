/*
 * Ties layout R.layout.m3 to a binding with a LinearLayout root and eight views: title and content
 * TextViews, a LinearLayout panel, four count TextViews and a confirm TextView. bind resolves them
 * in that order by id through ViewFinder and casts each to its declared type. inflate always ends
 * in bind, so an instance exists only when all eight are present.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout m3, the "know" dialog of DialogHelper: title, body, the star-light supply
 * panel with its four counts, and the confirm button.
 */
public final class DialogKnowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView c;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView b;

  /**
   * Arguments are matched by position to fields named by single letters; their ids in bind show
   * which is which, for example j is know_normal_count and m is know_year_count.
   */
  private DialogKnowBinding(@NonNull LinearLayout rootView, @NonNull TextView g, @NonNull TextView c, @NonNull LinearLayout e, @NonNull TextView j, @NonNull TextView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView b) {
    this.rootView = rootView;
    this.g = g;
    this.c = c;
    this.e = e;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout params; attaching happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.m3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.know_title;
      TextView g = (TextView) ViewFinder.findChildView(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.know_content;
      TextView c = (TextView) ViewFinder.findChildView(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.know_supply_panel;
      // The panel must be a LinearLayout: a null result passes the cast and is caught next, but a
      // view of another type throws ClassCastException before the check.
      LinearLayout e = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.know_normal_count;
      TextView j = (TextView) ViewFinder.findChildView(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.know_month_count;
      TextView k = (TextView) ViewFinder.findChildView(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.know_season_count;
      TextView l = (TextView) ViewFinder.findChildView(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.know_year_count;
      TextView m = (TextView) ViewFinder.findChildView(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.know_confirm;
      TextView b = (TextView) ViewFinder.findChildView(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new DialogKnowBinding((LinearLayout) rootView, g, c, e, j, k, l, m, b);
    }
    // Reached by break only; id holds the first id, in title-to-confirm order, that had no view,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
