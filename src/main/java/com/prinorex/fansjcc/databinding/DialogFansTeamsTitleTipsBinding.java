/*
 * Wraps the R.layout.P2 dialog, whose root is a LinearLayout, in a holder with three TextView
 * children and the root. bind resolves desc, disDesc and use by id and casts the root in place of
 * a search. It stops at the first missing child with a NullPointerException naming it. inflate
 * builds the tree and then returns bind's result.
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

public final class DialogFansTeamsTitleTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView disDesc;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView use;

  /**
   * rootView and contentLayout are given the same instance by bind, so either field reaches the
   * root.
   */
  private DialogFansTeamsTitleTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView disDesc, @NonNull LinearLayout contentLayout, @NonNull TextView use) {
    this.rootView = rootView;
    this.desc = desc;
    this.disDesc = disDesc;
    this.contentLayout = contentLayout;
    this.use = use;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansTeamsTitleTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing id in it. If disDesc and use
    // are both missing, desc is found and only R.id.N5 is reported.
    missingId: {
      id = R.id.K5;
      TextView desc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView disDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (disDesc == null) {
        break missingId;
      }

      // Casting happens between lookups: a root that is not a LinearLayout throws
      // ClassCastException here, even when use is also missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.WI;
      TextView use = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      return new DialogFansTeamsTitleTipsBinding(contentLayout, desc, disDesc, contentLayout, use);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFansTeamsTitleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansTeamsTitleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows layout params from parent; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.P2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
