/*
 * Connects the dialog_flash_set_take_out_ten layout to typed fields. inflate builds the view tree
 * and bind looks up six child views by id under its root, then stores them with the
 * ConstraintLayout root in a binding whose fields never change. Both inflate overloads end in
 * bind, so every instance comes from a tree where all six ids were found; if one is absent, bind
 * throws instead of returning a partial binding.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Holds the views of dialog_flash_set_take_out_ten that its callers use, written from those callers.
 */
public final class DialogFlashSetTakeOutTenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final ViewPager2 h;

  private DialogFlashSetTakeOutTenBinding(@NonNull ConstraintLayout rootView, @NonNull View b, @NonNull View d, @NonNull TextView e, @NonNull View f, @NonNull View g, @NonNull ViewPager2 h) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlashSetTakeOutTenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlashSetTakeOutTenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so parent (if any) only supplies root's
    // layout params; the addView below does the attaching, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_flash_set_take_out_ten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlashSetTakeOutTenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing view in the order b, d, e, f, g, h; for example, if R.id.d
    // is absent the lookups stop there and R.id.e onward are never tried.
    missingId: {
      id = R.id.b;
      View b = ViewFinder.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewFinder.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewFinder.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewFinder.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewFinder.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      ViewPager2 h = ViewFinder.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException
      // unless rootView is a ConstraintLayout.
      return new DialogFlashSetTakeOutTenBinding((ConstraintLayout) rootView, b, d, e, f, g, h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
