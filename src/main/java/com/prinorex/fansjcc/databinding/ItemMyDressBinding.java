/*
 * Inflates or wraps item_my_dress, a ConstraintLayout row, and collects eight child views of mixed
 * types: a CardView, a LinearLayout, two ImageViews and four TextViews. bind looks them up through
 * ViewFinder.findChildViewById in a fixed order, cardView first and tvDecorationName last. Only
 * after all eight are non-null does it cast the root and call the private constructor. Both
 * inflate overloads end in bind, so an inflated root goes through the same checks as one passed in
 * directly. The first missing child throws a NullPointerException naming its resource, and no
 * partly filled binding is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_my_dress that its callers use, written from those callers.
 */
public final class ItemMyDressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvAcquisition;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout layoutDkp;

  @NonNull
  public final TextView tvDkpAmount;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView tvDecorationName;

  private ItemMyDressBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull TextView tvAcquisition, @NonNull TextView tvTip, @NonNull LinearLayout layoutDkp, @NonNull TextView tvDkpAmount, @NonNull ImageView ivAvatar, @NonNull ImageView ivDecoration, @NonNull TextView tvDecorationName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvAcquisition = tvAcquisition;
    this.tvTip = tvTip;
    this.layoutDkp = layoutDkp;
    this.tvDkpAmount = tvDkpAmount;
    this.ivAvatar = ivAvatar;
    this.ivDecoration = ivDecoration;
    this.tvDecorationName = tvDecorationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is always the layout's own root
    // rather than the parent; attaching, when asked for, happens in addView.
    View root = inflater.inflate(R.layout.item_my_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDressBinding bind(@NonNull View rootView) {
    // Updated before each of the eight lookups; if, say, ivDecoration is missing, seven IDs have
    // been assigned and the break leaves id at R.id.ivDecoration.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvAcquisition;
      TextView tvAcquisition = ViewFinder.findChildViewById(rootView, id);
      if (tvAcquisition == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewFinder.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.layoutDkp;
      LinearLayout layoutDkp = ViewFinder.findChildViewById(rootView, id);
      if (layoutDkp == null) {
        break missingId;
      }

      id = R.id.tvDkpAmount;
      TextView tvDkpAmount = ViewFinder.findChildViewById(rootView, id);
      if (tvDkpAmount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewFinder.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.tvDecorationName;
      TextView tvDecorationName = ViewFinder.findChildViewById(rootView, id);
      if (tvDecorationName == null) {
        break missingId;
      }

      // The root cast comes last; a root of another type throws ClassCastException after the
      // lookups.
      return new ItemMyDressBinding((ConstraintLayout) rootView, cardView, tvAcquisition, tvTip, layoutDkp, tvDkpAmount, ivAvatar, ivDecoration, tvDecorationName);
    }
    // Reached only when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
