/*
 * Gives typed access to the views of a voucher dialog: header text and image, top and bottom
 * SDConstraintLayout sections, a divider, a set of SDTextViews, an icon, an arrow and an
 * ExchangeVoucherView. Both inflate overloads funnel into bind. bind resolves the seventeen
 * id-based children in field order and aborts at the first one not found, with a
 * NullPointerException carrying its resource name. bodyLayout is not looked up at all but is the
 * root itself, so it and rootView refer to the same view.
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

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.voucher.ExchangeVoucherView;

public final class DialogVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView headerTextView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final SDConstraintLayout topLayout;

  /**
   * Found as a plain View, so any view type with that id satisfies bind, and no subclass cast is
   * applied.
   */
  @NonNull
  public final View dividerView;

  /**
   * rootLayout
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final SDTextView amountTextView;

  @NonNull
  public final SDTextView descriptionTextView;

  @NonNull
  public final SDConstraintLayout bottomLayout;

  @NonNull
  public final SDTextView footerTextView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SDTextView noteTextView;

  @NonNull
  public final SDTextView limitTextView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SDTextView usageTextView;

  @NonNull
  public final SDTextView validityTextView;

  @NonNull
  public final SDTextView codeTextView;

  @NonNull
  public final SDTextView actionTextView;

  /**
   * bind casts to ExchangeVoucherView, so the layout must declare this class, or a subclass, for
   * that id.
   */
  @NonNull
  public final ExchangeVoucherView exchangeView;

  /**
   * Only bind calls this constructor, so the argument order there must match the parameter order
   * here.
   */
  private DialogVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView headerTextView, @NonNull ImageView headerImage,
      @NonNull SDConstraintLayout topLayout, @NonNull View dividerView,
      @NonNull ConstraintLayout bodyLayout, @NonNull SDTextView amountTextView,
      @NonNull SDTextView descriptionTextView, @NonNull SDConstraintLayout bottomLayout,
      @NonNull SDTextView footerTextView, @NonNull ImageView iconImage,
      @NonNull SDTextView noteTextView, @NonNull SDTextView limitTextView,
      @NonNull ImageView arrowImage, @NonNull SDTextView usageTextView,
      @NonNull SDTextView validityTextView, @NonNull SDTextView codeTextView,
      @NonNull SDTextView actionTextView, @NonNull ExchangeVoucherView exchangeView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.headerImage = headerImage;
    this.topLayout = topLayout;
    this.dividerView = dividerView;
    this.bodyLayout = bodyLayout;
    this.amountTextView = amountTextView;
    this.descriptionTextView = descriptionTextView;
    this.bottomLayout = bottomLayout;
    this.footerTextView = footerTextView;
    this.iconImage = iconImage;
    this.noteTextView = noteTextView;
    this.limitTextView = limitTextView;
    this.arrowImage = arrowImage;
    this.usageTextView = usageTextView;
    this.validityTextView = validityTextView;
    this.codeTextView = codeTextView;
    this.actionTextView = actionTextView;
    this.exchangeView = exchangeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience form with no parent, so the root is left detached and gets no LayoutParams from
   * a container.
   */
  @NonNull
  public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root's LayoutParams come from parent when one is given, even though attachToRoot is false.
   * When attachToParent is true, the root is added to parent afterwards, which needs parent to be
   * non-null.
   */
  @NonNull
  public static DialogVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.F4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherBinding bind(@NonNull View rootView) {
    // id carries the last id tried. If a lookup yields null, break leaves the block with id still
    // set to that view's id, which the error message reports.
    int id;
    missingId: {
      id = R.id.A1;
      SDTextView headerTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.w5;
      ImageView headerImage = (ImageView) ViewFinder.findView(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.f7;
      SDConstraintLayout topLayout = (SDConstraintLayout) ViewFinder.findView(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.L7;
      // No cast is needed here because the field type is View.
      View dividerView = ViewFinder.findView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, so this step cannot fail the
      // missing-view check.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.rB;
      SDTextView amountTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.sB;
      SDTextView descriptionTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.tB;
      SDConstraintLayout bottomLayout = (SDConstraintLayout) ViewFinder.findView(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.uB;
      SDTextView footerTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.wB;
      ImageView iconImage = (ImageView) ViewFinder.findView(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.xB;
      SDTextView noteTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.yB;
      SDTextView limitTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      id = R.id.zB;
      ImageView arrowImage = (ImageView) ViewFinder.findView(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.AB;
      SDTextView usageTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (usageTextView == null) {
        break missingId;
      }

      id = R.id.BB;
      SDTextView validityTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (validityTextView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView codeTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.h20;
      SDTextView actionTextView = (SDTextView) ViewFinder.findView(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      // Lookups run strictly in field order, so a missing view late in the list, such as this one,
      // is only reported after all earlier ones were found.
      id = R.id.i20;
      ExchangeVoucherView exchangeView = (ExchangeVoucherView) ViewFinder.findView(rootView, id);
      if (exchangeView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as two SDTextViews, would compile but bind the wrong views.
      return new DialogVoucherBinding((ConstraintLayout) rootView, headerTextView, headerImage,
          topLayout, dividerView, bodyLayout, amountTextView, descriptionTextView, bottomLayout,
          footerTextView, iconImage, noteTextView, limitTextView, arrowImage, usageTextView,
          validityTextView, codeTextView, actionTextView, exchangeView);
    }
    // getResourceName converts the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
