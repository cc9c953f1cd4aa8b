/*
 * Holds the views of the item_star_light_rank_search layout: a FrameLayout root and one TextView
 * found by id rank_search_text. Both inflate overloads end in bind, and bind also accepts a view
 * inflated elsewhere, so every instance has passed the same lookup.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** Binding for {@code item_star_light_rank_search.xml}. */
public final class ItemStarLightRankSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemStarLightRankSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightRankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightRankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root, not the parent; the parent only
    // supplies layout params.
    final View root = inflater.inflate(R.layout.item_star_light_rank_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightRankSearchBinding bind(@NonNull View rootView) {
    int id = R.id.rank_search_text;
    TextView textView = (TextView) ViewFinder.findChildView(rootView, id);
    // A null lookup result stops binding, and the message gives the id's full resource name, one
    // ending in id/rank_search_text.
    if (textView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemStarLightRankSearchBinding((FrameLayout) rootView, textView);
  }
}
