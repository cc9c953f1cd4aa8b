/*
 * Binds the main payment dialog layout to eighteen typed fields: a `ConstraintLayout` root holding
 * texts, icons, option and action containers, a protocol view, a `RecyclerView` and a
 * `ScrollView`. `inflate` creates the views from `LayoutIds.dialogPaymentLayout` and passes the
 * root to `bind`. `bind` resolves each of the seventeen children by its `ViewIds` id in a fixed
 * order. It then builds the object through the private constructor, the only place the fields are
 * assigned. Holders of the returned instance reach views through its public final fields instead
 * of searching the tree again.
 */
package com.prinorex.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDProtocolView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.res.LayoutIds;
import com.prinorex.fansjcc.res.ViewIds;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView actionBtnText;

  @NonNull
  public final SDTextView buttonStickyNotice;

  @NonNull
  public final SDTextView buttonStickyText;

  @NonNull
  public final SDTextView dialogTitle;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView payItem1Icon;

  @NonNull
  public final ImageView payItem2Icon;

  @NonNull
  public final ImageView payItem2Arrow;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final SDProtocolView protocolView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView protocolViewCheck;

  @NonNull
  public final SDTextView footerLink;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final SDTextView payItem1Price;

  @NonNull
  public final SDTextView payItem2Price;

  /**
   * Takes the root and every child in the same order as the field declarations. `bind` passes
   * arguments by position, so adding a view means changing the field, this parameter list and the
   * constructor call in `bind` together.
   */
  private DialogPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView actionBtnText, @NonNull SDTextView buttonStickyNotice,
      @NonNull SDTextView buttonStickyText, @NonNull SDTextView dialogTitle,
      @NonNull LinearLayout actionContainer, @NonNull ImageView payItem1Icon,
      @NonNull ImageView payItem2Icon, @NonNull ImageView payItem2Arrow,
      @NonNull LinearLayout optionsContainer, @NonNull SDProtocolView protocolView,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull ImageView protocolViewCheck, @NonNull SDTextView footerLink,
      @NonNull ImageView rightImg, @NonNull SDTextView payItem1Price,
      @NonNull SDTextView payItem2Price) {
    this.rootView = rootView;
    this.actionBtnText = actionBtnText;
    this.buttonStickyNotice = buttonStickyNotice;
    this.buttonStickyText = buttonStickyText;
    this.dialogTitle = dialogTitle;
    this.actionContainer = actionContainer;
    this.payItem1Icon = payItem1Icon;
    this.payItem2Icon = payItem2Icon;
    this.payItem2Arrow = payItem2Arrow;
    this.optionsContainer = optionsContainer;
    this.protocolView = protocolView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.protocolViewCheck = protocolViewCheck;
    this.footerLink = footerLink;
    this.rightImg = rightImg;
    this.payItem1Price = payItem1Price;
    this.payItem2Price = payItem2Price;
  }

  /**
   * Returns the same root reference that `bind` received, which is what `ViewBinding` requires of
   * `getRoot`.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root receives no layout params from
    // a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here; attaching is done by `addView` afterwards, so the
    // binding is built from the same root either way. `attachToParent` may be true only when
    // `parent` is non-null.
    View root = inflater.inflate(LayoutIds.dialogPaymentLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Worked case: dialogTitle is absent. When the null check breaks out, `id` already holds
    // `ViewIds.dialogTitleId`. The thirteen later lookups and the constructor are skipped, and the
    // exception names the dialogTitle resource.
    missingId: {
      // Lookups run in this order, starting with actionBtnText. When several views are missing,
      // the exception names only the earliest one in this sequence.
      id = ViewIds.actionBtnTextId;
      SDTextView actionBtnText = ViewFinder.findViewById(rootView, id);
      if (actionBtnText == null) {
        break missingId;
      }

      id = ViewIds.buttonStickyNoticeId;
      SDTextView buttonStickyNotice = ViewFinder.findViewById(rootView, id);
      if (buttonStickyNotice == null) {
        break missingId;
      }

      id = ViewIds.buttonStickyTextId;
      SDTextView buttonStickyText = ViewFinder.findViewById(rootView, id);
      if (buttonStickyText == null) {
        break missingId;
      }

      id = ViewIds.dialogTitleId;
      SDTextView dialogTitle = ViewFinder.findViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.actionContainerId;
      LinearLayout actionContainer = ViewFinder.findViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = ViewIds.payItem1IconId;
      ImageView payItem1Icon = ViewFinder.findViewById(rootView, id);
      if (payItem1Icon == null) {
        break missingId;
      }

      id = ViewIds.payItem2IconId;
      ImageView payItem2Icon = ViewFinder.findViewById(rootView, id);
      if (payItem2Icon == null) {
        break missingId;
      }

      id = ViewIds.payItem2ArrowId;
      ImageView payItem2Arrow = ViewFinder.findViewById(rootView, id);
      if (payItem2Arrow == null) {
        break missingId;
      }

      id = ViewIds.optionsContainerId;
      LinearLayout optionsContainer = ViewFinder.findViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.protocolViewId;
      SDProtocolView protocolView = ViewFinder.findViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      // The `RecyclerView` is bound like the other children; `bind` sets no adapter or layout
      // manager on it.
      RecyclerView recyclerView = ViewFinder.findViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.scrollViewId;
      ScrollView scrollView = ViewFinder.findViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.protocolViewCheckId;
      ImageView protocolViewCheck = ViewFinder.findViewById(rootView, id);
      if (protocolViewCheck == null) {
        break missingId;
      }

      id = ViewIds.footerLinkId;
      SDTextView footerLink = ViewFinder.findViewById(rootView, id);
      if (footerLink == null) {
        break missingId;
      }

      id = ViewIds.rightImgId;
      ImageView rightImg = ViewFinder.findViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = ViewIds.payItem1PriceId;
      SDTextView payItem1Price = ViewFinder.findViewById(rootView, id);
      if (payItem1Price == null) {
        break missingId;
      }

      id = ViewIds.payItem2PriceId;
      SDTextView payItem2Price = ViewFinder.findViewById(rootView, id);
      if (payItem2Price == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a `ConstraintLayout`. A different root
      // type throws `ClassCastException` here, after all seventeen children were found.
      return new DialogPaymentBinding((ConstraintLayout) rootView, actionBtnText,
          buttonStickyNotice, buttonStickyText, dialogTitle, actionContainer, payItem1Icon,
          payItem2Icon, payItem2Arrow, optionsContainer, protocolView, recyclerView, scrollView,
          protocolViewCheck, footerLink, rightImg, payItem1Price, payItem2Price);
    }
    // Reached only through a break, so `id` always names the view whose lookup returned null. The
    // thrown `NullPointerException` carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
