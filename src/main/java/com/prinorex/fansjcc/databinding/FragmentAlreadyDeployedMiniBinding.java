/*
 * Binds layout R.layout.h5 into one holder with a final field per view. Its ConstraintLayout root
 * has seventeen required children: eleven text views, two SDLinearLayout containers, an image
 * view, a RecyclerView and two voucher views. inflate creates the tree and passes its root to
 * bind. bind fetches each child by id in a fixed sequence, breaks out at the first null result and
 * throws a NullPointerException naming that id, so a holder exists only when every child was
 * found. Several of the same ids, such as R.id.u, R.id.N5 and R.id.h20, are also bound by
 * FragmentAlreadyDeployedOfflineBinding, each time within its own root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.voucher.ExchangeVoucherView;
import com.prinorex.fansjcc.view.voucher.VoucherExplainView;

public final class FragmentAlreadyDeployedMiniBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to ConstraintLayout in bind and handed back by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The numbered fields follow the order in which bind looks up their ids: textView1 comes from
   * R.id.u and textView11 from R.id.dB. The numbers reflect only that lookup order.
   */
  @NonNull
  public final SDTextView textView1;

  @NonNull
  public final SDLinearLayout linearLayout1;

  @NonNull
  public final SDLinearLayout linearLayout2;

  @NonNull
  public final SDTextView textView2;

  @NonNull
  public final SDTextView textView3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final SDTextView textView4;

  @NonNull
  public final SDTextView textView5;

  @NonNull
  public final SDTextView textView6;

  @NonNull
  public final SDTextView textView7;

  /**
   * Filled from R.id.ea; FragmentAlreadyDeployedOfflineBinding has no field of this type.
   */
  @NonNull
  public final VoucherExplainView voucherExplainView;

  @NonNull
  public final SDTextView textView8;

  @NonNull
  public final SDTextView textView9;

  @NonNull
  public final SDTextView textView10;

  @NonNull
  public final SDTextView textView11;

  /**
   * Filled from R.id.eD, the only RecyclerView this holder exposes.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExchangeVoucherView exchangeVoucherView;

  /**
   * Private so that instances come only from bind, after all seventeen lookups succeeded; it
   * stores the references without further checks.
   */
  private FragmentAlreadyDeployedMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView textView1, @NonNull SDLinearLayout linearLayout1,
      @NonNull SDLinearLayout linearLayout2, @NonNull SDTextView textView2,
      @NonNull SDTextView textView3, @NonNull ImageView imageView1, @NonNull SDTextView textView4,
      @NonNull SDTextView textView5, @NonNull SDTextView textView6, @NonNull SDTextView textView7,
      @NonNull VoucherExplainView voucherExplainView, @NonNull SDTextView textView8,
      @NonNull SDTextView textView9, @NonNull SDTextView textView10,
      @NonNull SDTextView textView11, @NonNull RecyclerView recyclerView,
      @NonNull ExchangeVoucherView exchangeVoucherView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView1 = imageView1;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.voucherExplainView = voucherExplainView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.recyclerView = recyclerView;
    this.exchangeVoucherView = exchangeVoucherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlreadyDeployedMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlreadyDeployedMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters and never attaches; the explicit
    // addView below does that when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlreadyDeployedMiniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If, say, R.id.X9 is missing, the lookups for u through W9 succeed, id is set to X9 and the
    // null check breaks out. The views already found are dropped without a holder being built, and
    // the message carries X9's resource name.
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

      id = R.id.H7;
      SDLinearLayout linearLayout2 = ViewFinder.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      id = R.id.O9;
      // An ImageView rather than a text view; R.id.O9 is also looked up as an ImageView in
      // FragmentAlreadyDeployedOfflineBinding.
      ImageView imageView1 = ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.P9;
      SDTextView textView4 = ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.U9;
      SDTextView textView5 = ViewFinder.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.W9;
      SDTextView textView6 = ViewFinder.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.X9;
      SDTextView textView7 = ViewFinder.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.ea;
      VoucherExplainView voucherExplainView = ViewFinder.findChildViewById(rootView, id);
      if (voucherExplainView == null) {
        break missingId;
      }

      id = R.id.gl;
      SDTextView textView8 = ViewFinder.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.Fp;
      SDTextView textView9 = ViewFinder.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.Gp;
      SDTextView textView10 = ViewFinder.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.dB;
      SDTextView textView11 = ViewFinder.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.eD;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds does control reach the constructor call.
      id = R.id.h20;
      ExchangeVoucherView exchangeVoucherView = ViewFinder.findChildViewById(rootView, id);
      if (exchangeVoucherView == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly: many neighbours share the
      // SDTextView type, so a swap would still compile yet fill the wrong fields.
      return new FragmentAlreadyDeployedMiniBinding((ConstraintLayout) rootView, textView1,
          linearLayout1, linearLayout2, textView2, textView3, imageView1, textView4, textView5,
          textView6, textView7, voucherExplainView, textView8, textView9, textView10, textView11,
          recyclerView, exchangeVoucherView);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
