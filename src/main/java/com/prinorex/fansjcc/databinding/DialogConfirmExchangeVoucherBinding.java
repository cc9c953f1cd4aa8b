/*
 * Binds a layout rooted in an SDLinearLayout with seven SDTextViews and one plain View, exposing
 * each as a final field. inflate produces the view tree and defers to bind. bind resolves the
 * eight children in a fixed order, reuses the root as linearLayout and constructs the binding only
 * when none is missing. The ids P3, K5, L7 and WI are also required by DialogCommonBinding.bind,
 * so both layouts use those names. A missing child produces a NullPointerException whose message
 * carries the resource name of the first unresolved id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogConfirmExchangeVoucherBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout root;

  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDTextView textView2;

  @NonNull
  public final SDTextView textView3;

  @NonNull
  public final SDTextView textView4;

  @NonNull
  public final View view;

  @NonNull
  public final SDTextView textView5;

  /**
   * Refers to the root view itself, not to a child, so root and linearLayout are the same object.
   */
  @NonNull
  public final SDLinearLayout linearLayout;

  @NonNull
  public final SDTextView textView6;

  @NonNull
  public final SDTextView textView7;

  private DialogConfirmExchangeVoucherBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView textView1, @NonNull SDTextView textView2, @NonNull SDTextView textView3,
      @NonNull SDTextView textView4, @NonNull View view, @NonNull SDTextView textView5,
      @NonNull SDLinearLayout linearLayout, @NonNull SDTextView textView6,
      @NonNull SDTextView textView7) {
    this.root = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view = view;
    this.textView5 = textView5;
    this.linearLayout = linearLayout;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static DialogConfirmExchangeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExchangeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; the inflater was told not to attach so that bind receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExchangeVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // For example, if u, P3 and K5 resolve but h7 does not, id is R.id.h7 at the break and the
    // message names it.
    missingId: {
      id = R.id.u;
      SDTextView textView1 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.P3;
      SDTextView textView2 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.K5;
      SDTextView textView3 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.h7;
      SDTextView textView4 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.L7;
      View view = ViewFinder.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.Fp;
      SDTextView textView5 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Because the root is cast here, between the Fp and VI lookups, a root that is not an
      // SDLinearLayout throws ClassCastException once the first five children are found, without
      // reaching VI or WI.
      SDLinearLayout linearLayout = (SDLinearLayout) rootView;

      id = R.id.VI;
      SDTextView textView6 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView textView7 = (SDTextView) ViewFinder.findChildView(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Runs only after all eight lookups have returned non-null.
      return new DialogConfirmExchangeVoucherBinding((SDLinearLayout) rootView, textView1,
          textView2, textView3, textView4, view, textView5, linearLayout, textView6, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
