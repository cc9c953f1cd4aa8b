/*
 * Wraps the tree inflated from layout We, exposing its root LinearLayout and nine required
 * children as single-letter public final fields. Some of the children are widget types from
 * com.dataeye.design, and one is a GatheringMyStarLightView. inflate builds the tree and hands it
 * to bind, which finds each child by ID, stops at the first one missing and throws with its
 * resource name. The letters do not follow lookup order; a field's ID is fixed only by its step in
 * bind.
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
import com.dataeye.design.layout.MaxHeightLinearLayout;
import com.dataeye.design.widget.SDTagFlowLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.gathering.GatheringMyStarLightView;

/**
 * Binding for layout We: the bottom bar of a star rally (chat input, quick tags, send-star-light list with its toggle, send button, balances).
 */
public final class ViewGatheringBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView i;

  /**
   * j is declared as MaxHeightLinearLayout and is found under rally_bottom_bottom_list.
   */
  @NonNull
  public final MaxHeightLinearLayout j;

  /**
   * d is declared as SDTagFlowLayout and is found under rally_bottom_tag_layout, after j.
   */
  @NonNull
  public final SDTagFlowLayout d;

  /**
   * h is declared as GatheringMyStarLightView and is found under rally_bottom_send_list_view;
   * bind's cast fails if that view has another class.
   */
  @NonNull
  public final GatheringMyStarLightView h;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * Parameters follow lookup order, not letter order. e, g, i, k and l are all TextViews, so
   * swapping any two would compile yet hold the wrong views.
   */
  private ViewGatheringBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView e, @NonNull ImageView f, @NonNull TextView g, @NonNull TextView i, @NonNull MaxHeightLinearLayout j, @NonNull SDTagFlowLayout d, @NonNull GatheringMyStarLightView h, @NonNull TextView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.j = j;
    this.d = d;
    this.h = h;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand only when asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.We, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID first, so a null lookup leaves id naming the absent view when the
      // block is left.
      id = R.id.rally_bottom_input_text;
      TextView e = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      id = R.id.rally_bottom_toggle_image;
      ImageView f = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.rally_bottom_send_button;
      TextView g = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }
      id = R.id.rally_bottom_closed_text;
      TextView i = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      id = R.id.rally_bottom_bottom_list;
      MaxHeightLinearLayout j = (MaxHeightLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }
      id = R.id.rally_bottom_tag_layout;
      SDTagFlowLayout d = (SDTagFlowLayout) ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.rally_bottom_send_list_view;
      GatheringMyStarLightView h = (GatheringMyStarLightView) ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      id = R.id.rally_bottom_common_starlight_text;
      TextView k = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }
      id = R.id.rally_bottom_limited_starlight_text;
      TextView l = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }
      // Runs only once all nine views are found; the root must be a LinearLayout for the cast.
      return new ViewGatheringBottomBinding((LinearLayout) rootView, e, f, g, i, j, d, h, k, l);
    }
    // Example: if rally_bottom_closed_text is absent, the first three lookups succeed and the
    // message names rally_bottom_closed_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
