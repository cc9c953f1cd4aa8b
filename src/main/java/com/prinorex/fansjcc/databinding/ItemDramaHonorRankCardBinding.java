/*
 * Wraps an item_drama_honor_rank_card view: a FrameLayout root with a background view, an icon
 * ImageView and three TextViews for rank, type and date. inflate builds the view tree detached
 * from any parent, attaches it by hand when asked and passes it to bind. bind runs five id lookups
 * in order. It either returns a fully populated binding or throws a NullPointerException that
 * names the first absent id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_drama_honor_rank_card that its callers use, written from those callers.
 */
public final class ItemDramaHonorRankCardBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so bind accepts any widget class under the cardBackground id.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView dateText;

  private ItemDramaHonorRankCardBinding(@NonNull FrameLayout rootView, @NonNull View cardBackground, @NonNull ImageView iconImage, @NonNull TextView rankText, @NonNull TextView typeText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.iconImage = iconImage;
    this.rankText = rankText;
    this.typeText = typeText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHonorRankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHonorRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drama_honor_rank_card, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaHonorRankCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.cardBackground;
      View cardBackground = ViewFinder.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewFinder.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewFinder.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The FrameLayout cast is checked at runtime and runs only after every child lookup has
      // succeeded.
      return new ItemDramaHonorRankCardBinding((FrameLayout) rootView, cardBackground, iconImage, rankText, typeText, dateText);
    }
    // Builds the exception message from the failing id's resource name, for example the name of
    // dateText's id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
