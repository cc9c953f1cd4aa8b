/*
 * Binds layout R.layout.i5 into a holder with one final field per view. Its ConstraintLayout root
 * has seventeen required children: thirteen text views, one SDLinearLayout, two image views and an
 * ExchangeVoucherView. inflate produces the tree and delegates to bind, which resolves each child
 * by id in a set order, stops at the first null result and throws a NullPointerException naming
 * that id. A holder is returned only when all of them exist. Compared with
 * FragmentAlreadyDeployedMiniBinding it lacks, among others, H7, ea and eD, and binds ids such as
 * M9, N9 and df instead.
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

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.voucher.ExchangeVoucherView;

public final class FragmentAlreadyDeployedOfflineBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field numbers follow this binding's own lookup order, not the mini binding's: R.id.W9 fills
   * textView8 here but textView6 there. Equal field names across the two bindings therefore do not
   * mean equal ids.
   */
  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDLinearLayout linearLayout1;

  @NonNull
  public final SDTextView textView2;

  @NonNull
  public final SDTextView textView3;

  @NonNull
  public final SDTextView textView4;

  /**
   * imageView1 comes from R.id.N9 and imageView2 from R.id.O9, whereas in
   * FragmentAlreadyDeployedMiniBinding R.id.O9 fills imageView1.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SDTextView textView5;

  @NonNull
  public final SDTextView textView6;

  @NonNull
  public final SDTextView textView7;

  @NonNull
  public final SDTextView textView8;

  @NonNull
  public final SDTextView textView9;

  @NonNull
  public final SDTextView textView10;

  @NonNull
  public final SDTextView textView11;

  @NonNull
  public final SDTextView textView12;

  @NonNull
  public final SDTextView textView13;

  @NonNull
  public final ExchangeVoucherView exchangeVoucherView;

  /**
   * Private; every argument is a view bind has already checked for null, and the constructor only
   * stores them.
   */
  private FragmentAlreadyDeployedOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView textView1, @NonNull SDLinearLayout linearLayout1,
      @NonNull SDTextView textView2, @NonNull SDTextView textView3, @NonNull SDTextView textView4,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull SDTextView textView5,
      @NonNull SDTextView textView6, @NonNull SDTextView textView7, @NonNull SDTextView textView8,
      @NonNull SDTextView textView9, @NonNull SDTextView textView10,
      @NonNull SDTextView textView11, @NonNull SDTextView textView12,
      @NonNull SDTextView textView13, @NonNull ExchangeVoucherView exchangeVoucherView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.linearLayout1 = linearLayout1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.exchangeVoucherView = exchangeVoucherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlreadyDeployedOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlreadyDeployedOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; the view is added below at most once, and only
    // with a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.i5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlreadyDeployedOfflineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With R.id.ca absent, the eleven lookups from u through W9 succeed, id is set to ca, and the
    // break skips the constructor, so the message names ca; the views found before are discarded.
    missingId: {
      id = R.id.u;
      SDTextView textView1 = ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.N5;
      SDLinearLayout linearLayout1 = ViewFinder.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.I9;
      SDTextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.L9;
      SDTextView textView3 = ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.M9;
      SDTextView textView4 = ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // R.id.N9 and R.id.O9 are looked up back to back as ImageView.
      id = R.id.N9;
      ImageView imageView1 = ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.O9;
      ImageView imageView2 = ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.S9;
      SDTextView textView5 = ViewFinder.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.T9;
      SDTextView textView6 = ViewFinder.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.U9;
      SDTextView textView7 = ViewFinder.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.W9;
      SDTextView textView8 = ViewFinder.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.ca;
      SDTextView textView9 = ViewFinder.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.da;
      SDTextView textView10 = ViewFinder.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.df;
      SDTextView textView11 = ViewFinder.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.Fp;
      SDTextView textView12 = ViewFinder.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.dB;
      SDTextView textView13 = ViewFinder.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The final lookup; the constructor is reached only when this and all sixteen earlier ones
      // returned non-null views.
      id = R.id.h20;
      ExchangeVoucherView exchangeVoucherView = ViewFinder.findChildViewById(rootView, id);
      if (exchangeVoucherView == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly, since thirteen of them share
      // the SDTextView type and a swap would still compile.
      return new FragmentAlreadyDeployedOfflineBinding((ConstraintLayout) rootView, textView1,
          linearLayout1, textView2, textView3, textView4, imageView1, imageView2, textView5,
          textView6, textView7, textView8, textView9, textView10, textView11, textView12,
          textView13, exchangeVoucherView);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null, which
    // the message reports by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
