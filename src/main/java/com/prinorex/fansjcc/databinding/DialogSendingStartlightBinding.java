/*
 * Turns the dialog_sending_startlight layout into a binding with one typed field per view. inflate
 * builds the tree, then bind looks up thirteen views by id, from the insets container through to
 * the loading view, and constructs the binding only if every one is found. The first null lookup
 * stops the chain and its id goes into the thrown NullPointerException's message, so later ids are
 * not checked. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was bound to.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for layout dialog_sending_startlight (SendingStarLightDialogFragment): avatar, nickname, both balances, amount input with its all/send/cancel/close buttons, warehouse entry and loading view.
 */
public final class DialogSendingStartlightBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout insetsContainer;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView commonBalanceText;

  @NonNull
  public final TextView limitedBalanceText;

  /**
   * An EditText rather than a TextView. bind casts to EditText, so a layout that declares a plain
   * TextView under sending_starlight_amount fails with ClassCastException.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView allButton;

  @NonNull
  public final TextView warehouseEntry;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Kept as a plain View: bind applies no cast to it, so any view type under
   * sending_starlight_loading is accepted.
   */
  @NonNull
  public final View loadingView;

  /**
   * Private: instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private DialogSendingStartlightBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout insetsContainer, @NonNull LinearLayout contentPanel, @NonNull ImageView avatarImage, @NonNull TextView nicknameText, @NonNull TextView commonBalanceText, @NonNull TextView limitedBalanceText, @NonNull EditText amountInput, @NonNull TextView allButton, @NonNull TextView warehouseEntry, @NonNull TextView sendButton, @NonNull TextView cancelButton, @NonNull ImageView closeButton, @NonNull View loadingView) {
    this.rootView = rootView;
    this.insetsContainer = insetsContainer;
    this.contentPanel = contentPanel;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.commonBalanceText = commonBalanceText;
    this.limitedBalanceText = limitedBalanceText;
    this.amountInput = amountInput;
    this.allButton = allButton;
    this.warehouseEntry = warehouseEntry;
    this.sendButton = sendButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendingStartlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendingStartlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated FrameLayout is the returned view and bind sees the
    // layout root. The parent only provides layout params here, and the addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sending_startlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendingStartlightBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves it on the view that failed. The
    // order of the steps below is the order in which missing views are detected.
    missingId: {
      id = R.id.sending_starlight_insets;
      // The cast runs before the null check. A null result passes the cast and is caught by the
      // check, while a present view of the wrong type throws ClassCastException instead.
      LinearLayout insetsContainer = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (insetsContainer == null) {
        break missingId;
      }

      id = R.id.sending_starlight_content;
      LinearLayout contentPanel = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.sending_starlight_avatar;
      ImageView avatarImage = (ImageView) ViewFinder.findChildView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.sending_starlight_nickname;
      TextView nicknameText = (TextView) ViewFinder.findChildView(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.sending_starlight_common_balance;
      TextView commonBalanceText = (TextView) ViewFinder.findChildView(rootView, id);
      if (commonBalanceText == null) {
        break missingId;
      }

      id = R.id.sending_starlight_limited_balance;
      TextView limitedBalanceText = (TextView) ViewFinder.findChildView(rootView, id);
      if (limitedBalanceText == null) {
        break missingId;
      }

      id = R.id.sending_starlight_amount;
      EditText amountInput = (EditText) ViewFinder.findChildView(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.sending_starlight_all;
      TextView allButton = (TextView) ViewFinder.findChildView(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.sending_starlight_warehouse;
      TextView warehouseEntry = (TextView) ViewFinder.findChildView(rootView, id);
      if (warehouseEntry == null) {
        break missingId;
      }

      id = R.id.sending_starlight_send;
      TextView sendButton = (TextView) ViewFinder.findChildView(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sending_starlight_cancel;
      TextView cancelButton = (TextView) ViewFinder.findChildView(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.sending_starlight_close;
      ImageView closeButton = (ImageView) ViewFinder.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sending_starlight_loading;
      // No cast here, matching the plain View field.
      View loadingView = ViewFinder.findChildView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new DialogSendingStartlightBinding((FrameLayout) rootView, insetsContainer, contentPanel, avatarImage, nicknameText, commonBalanceText, limitedBalanceText, amountInput, allButton, warehouseEntry, sendButton, cancelButton, closeButton, loadingView);
    }
    // If only the loading view is missing, the message is Missing required view with ID:
    // <package>:id/sending_starlight_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
