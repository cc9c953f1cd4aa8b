/*
 * Turns the dialog_delete_my_account layout into a binding whose fields hold its FrameLayout root
 * and three text views. The inflate overloads build the view tree and hand it to bind. bind looks
 * up each child through ViewFinder and calls the private constructor only after all three are
 * found, so a binding never holds a null field. The first child not found ends binding with a
 * NullPointerException naming its ID.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binding for dialog_delete_my_account: the FrameLayout root and the views the code binds.
 */
public final class DialogDeleteMyAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private DialogDeleteMyAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params and the addView below does the
    // attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id at the first missing view: with
    // btn_cancel absent, the message names btn_cancel and btn_confirm is never searched.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewFinder.findView(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewFinder.findView(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewFinder.findView(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogDeleteMyAccountBinding((FrameLayout) rootView, tvMessage, btnCancel,
          btnConfirm);
    }
    // Reached only by a break; getResourceName turns the int ID into its full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
