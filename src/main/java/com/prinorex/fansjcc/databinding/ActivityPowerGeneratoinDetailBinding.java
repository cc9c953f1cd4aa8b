package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.power_generation.PowerGenerationDKPView;
import com.prinorex.fansjcc.view.power_generation.PowerGenerationTopView;
import com.prinorex.fansjcc.view.voucher.PGExchangeVoucherView;

/**
 * Holds typed references to the views of one inflated layout. Every field is final and resolved
 * once in bind. A binding exists only when all twelve child views were found.
 */
public final class ActivityPowerGeneratoinDetailBinding implements ViewBinding {
  @NonNull
  public final SDConstraintLayout rootView;

  @NonNull
  public final SDLinearLayout bottomLayout;

  @NonNull
  public final PowerGenerationDKPView dkpView;

  @NonNull
  public final SDLinearLayout topLayout;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final PGExchangeVoucherView exchangeVoucherView;

  @NonNull
  public final SDTextView secondTextView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final SDTextView footerTextView;

  @NonNull
  public final SDTextView fourthTextView;

  @NonNull
  public final SDTextView tvUse;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final PowerGenerationTopView topView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPowerGeneratoinDetailBinding(@NonNull SDConstraintLayout rootView,
      @NonNull SDLinearLayout bottomLayout, @NonNull PowerGenerationDKPView dkpView,
      @NonNull SDLinearLayout topLayout, @NonNull SDTextView firstTextView,
      @NonNull PGExchangeVoucherView exchangeVoucherView, @NonNull SDTextView secondTextView,
      @NonNull NestedScrollView svContent, @NonNull SDTextView footerTextView,
      @NonNull SDTextView fourthTextView, @NonNull SDTextView tvUse, @NonNull TitleBarView titleBar,
      @NonNull PowerGenerationTopView topView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dkpView = dkpView;
    this.topLayout = topLayout;
    this.firstTextView = firstTextView;
    this.exchangeVoucherView = exchangeVoucherView;
    this.secondTextView = secondTextView;
    this.svContent = svContent;
    this.footerTextView = footerTextView;
    this.fourthTextView = fourthTextView;
    this.tvUse = tvUse;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public SDConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerGeneratoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerGeneratoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerGeneratoinDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Only a complete set of views
    // reaches the return.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // one here, whatever their order in the layout file.
      id = R.id.e1;
      SDLinearLayout topLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.u1;
      SDLinearLayout bottomLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.S7;
      PowerGenerationDKPView dkpView =
          (PowerGenerationDKPView) ViewFinder.findChildViewById(rootView, id);
      if (dkpView == null) {
        break missingId;
      }

      id = R.id.Ip;
      SDTextView firstTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Tp;
      SDTextView secondTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Vt;
      SDTextView footerTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.Wt;
      SDTextView fourthTextView = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.Hv;
      NestedScrollView svContent = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.Ty;
      SDTextView tvUse = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vJ;
      PowerGenerationTopView topView =
          (PowerGenerationTopView) ViewFinder.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.h20;
      PGExchangeVoucherView exchangeVoucherView =
          (PGExchangeVoucherView) ViewFinder.findChildViewById(rootView, id);
      if (exchangeVoucherView == null) {
        break missingId;
      }

      // The root must itself be an SDConstraintLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityPowerGeneratoinDetailBinding((SDConstraintLayout) rootView, bottomLayout,
          dkpView, topLayout, firstTextView, exchangeVoucherView, secondTextView, svContent,
          footerTextView, fourthTextView, tvUse, titleBar, topView);
    }
    // Turns the numeric ID into its resource name, so the message points at the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
