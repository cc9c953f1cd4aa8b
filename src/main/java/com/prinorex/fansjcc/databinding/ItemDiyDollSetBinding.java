/*
 * Binds one item_diy_doll_set item: a FrameLayout root holding a LinearLayout card background, a
 * thumbnail ImageView, two TextViews and a badge view. The short inflate overload delegates to the
 * long one with a null parent; the long one inflates, attaches if asked and hands the root to
 * bind. bind resolves the five child ids in field order and throws on the first one that is
 * absent, so the returned object never carries a null field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout item_diy_doll_set.
 */
public final class ItemDiyDollSetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardBackground;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvSuitName;

  @NonNull
  public final TextView tvSubLabel;

  /**
   * Declared as plain View, so the layout can use any widget class for usingBadge.
   */
  @NonNull
  public final View usingBadge;

  private ItemDiyDollSetBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardBackground, @NonNull ImageView ivThumb, @NonNull TextView tvSuitName, @NonNull TextView tvSubLabel, @NonNull View usingBadge) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.ivThumb = ivThumb;
    this.tvSuitName = tvSuitName;
    this.tvSubLabel = tvSubLabel;
    this.usingBadge = usingBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyDollSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyDollSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true it is then added to parent, which
    // must not be null in that case.
    View root = inflater.inflate(R.layout.item_diy_doll_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyDollSetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below instead of
    // returning.
    missingId: {
      id = R.id.cardBackground;
      LinearLayout cardBackground = ViewFinder.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewFinder.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvSuitName;
      TextView tvSuitName = ViewFinder.findChildViewById(rootView, id);
      if (tvSuitName == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel = ViewFinder.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      id = R.id.usingBadge;
      View usingBadge = ViewFinder.findChildViewById(rootView, id);
      if (usingBadge == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the FrameLayout cast throws
      // ClassCastException if the layout root is a different class.
      return new ItemDiyDollSetBinding((FrameLayout) rootView, cardBackground, ivThumb, tvSuitName, tvSubLabel, usingBadge);
    }
    // getResourceName gives the readable resource name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
