/*
 * Holds typed references to the views of one inflated voucher layout. Either inflate builds the
 * layout and hands its root to bind, or a caller passes an already inflated root straight to bind.
 * bind looks up each required child, fails on the first one missing, and otherwise fills the final
 * fields once through the private constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ViewVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView subtitleText;

  @NonNull
  public final SDTextView amountText;

  @NonNull
  public final SDTextView dateText;

  @NonNull
  public final SDTextView statusText;

  @NonNull
  public final SDTextView noteText;

  private ViewVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull SDTextView titleText,
      @NonNull SDTextView subtitleText, @NonNull SDTextView amountText,
      @NonNull SDTextView dateText, @NonNull SDTextView statusText,
      @NonNull SDTextView noteText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own top view rather than the parent,
    // while the parent can still supply layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.pg, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers who ask to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view not found, checked in field order.
    missingId: {
      id = R.id.RI;
      ImageView icon = ViewFinder.findView(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not with the
      // missing-view error below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.j20;
      SDTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.k20;
      SDTextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.l20;
      SDTextView amountText = ViewFinder.findView(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.m20;
      SDTextView dateText = ViewFinder.findView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.n20;
      SDTextView statusText = ViewFinder.findView(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.o20;
      SDTextView noteText = ViewFinder.findView(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new ViewVoucherBinding((ConstraintLayout) rootView, icon, container, titleText,
          subtitleText, amountText, dateText, statusText, noteText);
    }
    // Turns the integer ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
