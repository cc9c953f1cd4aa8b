/*
 * Inflates the sign-wall leave-message dialog and binds its title area, text input, close icon,
 * divider and two buttons into one holder whose fields are final. inflate creates the tree and
 * optionally adds it to a parent before calling bind. bind finds each required child in layout
 * order from title to buttons and throws for the first ID that is absent. Only when every lookup
 * succeeds does it build the binding with the root cast to FrameLayout.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Several fields are named differently from their layout IDs: titleText comes from messageTitle,
 * closeImage from closeIcon, cancelText from cancelButton and confirmText from submitButton.
 */
public final class DialogPersonalSignWallLeaveMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final SDTextView cancelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SDTextView confirmText;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private DialogPersonalSignWallLeaveMessageBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout buttonLayout, @NonNull SDTextView cancelText,
      @NonNull ImageView closeImage, @NonNull SDTextView confirmText, @NonNull View divider,
      @NonNull EditText messageInput, @NonNull FrameLayout inputLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.buttonLayout = buttonLayout;
    this.cancelText = cancelText;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.divider = divider;
    this.messageInput = messageInput;
    this.inputLayout = inputLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPersonalSignWallLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout parameters come from a container and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalSignWallLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the XML layout parameters resolve; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.dialog_personal_sign_wall_leave_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalSignWallLeaveMessageBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the exception names exactly the ID that failed.
    int id;
    missingId: {
      id = R.id.titleLayout;
      FrameLayout titleLayout = (FrameLayout) ViewFinder.findRequiredView(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Bound as a plain TextView, so the view with ID messageTitle does not need to be an
      // SDTextView, unlike the two buttons below.
      id = R.id.messageTitle;
      TextView titleText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageInput;
      // A missing or differently typed input view stops binding here, before any button is looked
      // up.
      EditText messageInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      FrameLayout inputLayout = (FrameLayout) ViewFinder.findRequiredView(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The close control is found by R.id.closeIcon even though the field is closeImage.
      id = R.id.closeIcon;
      ImageView closeImage = (ImageView) ViewFinder.findRequiredView(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findRequiredView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The field names differ from their IDs, so cancelText holds cancelButton and confirmText
      // holds submitButton. Swapping these two would compile, because both are SDTextView.
      id = R.id.cancelButton;
      SDTextView cancelText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SDTextView confirmText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The constructor order (root, buttonLayout, cancelText, closeImage, confirmText, divider,
      // messageInput, inputLayout, titleLayout, titleText) is not the lookup order, so arguments
      // must be matched by name.
      return new DialogPersonalSignWallLeaveMessageBinding((FrameLayout) rootView, buttonLayout,
          cancelText, closeImage, confirmText, divider, messageInput, inputLayout, titleLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
