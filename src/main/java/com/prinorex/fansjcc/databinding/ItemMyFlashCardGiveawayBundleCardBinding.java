/*
 * Binds item_my_flash_card_giveaway_bundle_card to a holder of its root ConstraintLayout and five
 * children: one ImageView, two plain Views and two TextViews. Callers either inflate, which
 * creates the tree and then calls bind, or call bind on a tree they already have. bind fetches b,
 * c, e, f and g in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of item_my_flash_card_giveaway_bundle_card that its callers use, written from those callers.
 */
public final class ItemMyFlashCardGiveawayBundleCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView b;

  /**
   * Declared as View rather than a subclass, so the lookup at this id imposes no type beyond View.
   */
  @NonNull
  public final View c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final View g;

  private ItemMyFlashCardGiveawayBundleCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView b, @NonNull View c, @NonNull TextView e, @NonNull TextView f, @NonNull View g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFlashCardGiveawayBundleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFlashCardGiveawayBundleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the add can be done by addView below; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_my_flash_card_giveaway_bundle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFlashCardGiveawayBundleCardBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps to the code after this block with id still set to the id
    // just tried. For example, if b, c and e resolve but f does not, the message names f.
    missingId: {
      id = R.id.b;
      ImageView b = ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewFinder.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewFinder.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Built only when all five lookups succeeded; the root cast can still throw
      // ClassCastException if the root is another view type.
      return new ItemMyFlashCardGiveawayBundleCardBinding((ConstraintLayout) rootView, b, c, e, f, g);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
