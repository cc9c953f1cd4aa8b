/*
 * Gives typed access to the ten child views and the ConstraintLayout root of a dialog inflated
 * from R.layout.L3. inflate creates the view tree and passes its root to bind. bind looks up each
 * child by id in a fixed order, from e3 through SX, and builds the binding only when every lookup
 * is non-null. A missing view ends bind with a NullPointerException that names the first missing
 * id, so a partly filled binding is never returned. All fields are final and are set once by the
 * private constructor.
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
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.prinorex.fansjcc.view.ReferralRecallInviteCodeTextView;

public final class DialogReferralRecallBindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView bindText;

  @NonNull
  public final SDLinearLayout buttonLayout;

  @NonNull
  public final SDConstraintLayout contentLayout;

  /**
   * Typed as a plain View, so the layout may use any view class under d6; bind applies no cast to
   * it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView messageText;

  @NonNull
  public final SDTextView tipText;

  /**
   * The layout's view under SX must be a ReferralRecallInviteCodeTextView, because bind casts the
   * lookup to that class.
   */
  @NonNull
  public final ReferralRecallInviteCodeTextView inviteCodeText;

  private DialogReferralRecallBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView bindText, @NonNull SDLinearLayout buttonLayout,
      @NonNull SDConstraintLayout contentLayout, @NonNull View divider,
      @NonNull ImageView closeImage, @NonNull ImageView headerImage, @NonNull SDTextView titleText,
      @NonNull SDTextView messageText, @NonNull SDTextView tipText,
      @NonNull ReferralRecallInviteCodeTextView inviteCodeText) {
    this.rootView = rootView;
    this.bindText = bindText;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.closeImage = closeImage;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.tipText = tipText;
    this.inviteCodeText = inviteCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralRecallBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so the caller must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralRecallBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout's own top view;
    // attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.L3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralRecallBindBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path below, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.e3;
      SDTextView bindText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.f3;
      SDLinearLayout buttonLayout = (SDLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.f4;
      SDConstraintLayout contentLayout = (SDConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.d6;
      // No cast is applied here, so only absence can fail this step and a wrong view type cannot.
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Dj;
      ImageView closeImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.FK;
      ImageView headerImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.UW;
      SDTextView titleText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.VW;
      SDTextView messageText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.vX;
      SDTextView tipText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.SX;
      ReferralRecallInviteCodeTextView inviteCodeText =
          (ReferralRecallInviteCodeTextView) ViewFinder.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all ten children are found, so a wrong
      // root type surfaces as ClassCastException rather than as a missing id.
      return new DialogReferralRecallBindBinding((ConstraintLayout) rootView, bindText,
          buttonLayout, contentLayout, divider, closeImage, headerImage, titleText, messageText,
          tipText, inviteCodeText);
    }
    // The resource name, not the raw integer, goes into the message so the failing layout entry
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
