package com.prinorex.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDProtocolView;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding of dialog_payment, the layout PaymentDialog inflates: the user header, the price grid,
 * the agreement and the WeChat/Alipay choice.
 */
public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final SDTextView buttonText;

  @NonNull
  public final SDTextView confirmText;

  @NonNull
  public final SDTextView footerText;

  @NonNull
  public final SDTextView headerTitle;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SDTextView noticeText;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final SDProtocolView protocolView;

  @NonNull
  public final SDTextView subtitle;

  private DialogPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer,
      @NonNull SDTextView buttonText,
      @NonNull SDTextView confirmText,
      @NonNull SDTextView footerText,
      @NonNull SDTextView headerTitle,
      @NonNull ImageView iconArrow,
      @NonNull ImageView iconBadge,
      @NonNull ImageView iconClose,
      @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight,
      @NonNull RecyclerView listView,
      @NonNull SDTextView noticeText,
      @NonNull LinearLayout optionsContainer,
      @NonNull SDProtocolView protocolView,
      @NonNull SDTextView subtitle) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.buttonText = buttonText;
    this.confirmText = confirmText;
    this.footerText = footerText;
    this.headerTitle = headerTitle;
    this.iconArrow = iconArrow;
    this.iconBadge = iconBadge;
    this.iconClose = iconClose;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.listView = listView;
    this.noticeText = noticeText;
    this.optionsContainer = optionsContainer;
    this.protocolView = protocolView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewFinder.findViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.buttonText;
      SDTextView buttonText = ViewFinder.findViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      SDTextView confirmText = ViewFinder.findViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.footerText;
      SDTextView footerText = ViewFinder.findViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      SDTextView headerTitle = ViewFinder.findViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewFinder.findViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconBadge;
      ImageView iconBadge = ViewFinder.findViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewFinder.findViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewFinder.findViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewFinder.findViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewFinder.findViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noticeText;
      SDTextView noticeText = ViewFinder.findViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewFinder.findViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.protocolView;
      SDProtocolView protocolView = ViewFinder.findViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SDTextView subtitle = ViewFinder.findViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new DialogPaymentBinding((LinearLayout) rootView, actionContainer, buttonText, confirmText, footerText, headerTitle, iconArrow, iconBadge, iconClose, iconLeft, iconRight, listView, noticeText, optionsContainer, protocolView, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
