/*
 * Wraps the R.layout.Ua layout in a holder of its root ConstraintLayout and eight child views, one
 * ImageView, one plain View and six TextViews. inflate builds the view tree and passes it to bind.
 * bind resolves the children in the order c, e, f, g, i, j, k, l and builds the holder only when
 * all are present. A missing child stops the chain at once and produces a NullPointerException
 * that carries that child's resource name.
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
 * Holds the views of Ua that its callers use, written from those callers.
 */
public final class ItemMyFlashCardGiveawayBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; it is the exact view given to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  private ItemMyFlashCardGiveawayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView c, @NonNull TextView e, @NonNull TextView f, @NonNull TextView g, @NonNull TextView i, @NonNull View j, @NonNull TextView k, @NonNull TextView l) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFlashCardGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFlashCardGiveawayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose: attaching is left to the addView call below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.Ua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFlashCardGiveawayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before trying it, so on a break id names the failing child. For
    // example, with c and e present and f absent, the loop of checks stops at f and the message
    // reports f's resource, not later ones.
    missingId: {
      id = R.id.c;
      ImageView c = ViewFinder.findChildViewById(rootView, id);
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
      TextView g = ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewFinder.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      // j is held as a plain View, so any view type found at that id is accepted.
      View j = ViewFinder.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewFinder.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewFinder.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new ItemMyFlashCardGiveawayBinding((ConstraintLayout) rootView, c, e, f, g, i, j, k, l);
    }
    // getResourceName gives the full package:type/entry form of the id. This local String shares
    // its name with the block label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
