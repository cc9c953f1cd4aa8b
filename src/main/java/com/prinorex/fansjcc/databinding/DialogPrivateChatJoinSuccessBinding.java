/*
 * Binds the dialog_private_chat_join_success layout: a LinearLayout root with two text views.
 * inflate builds the tree and delegates to bind. bind resolves both ids and, if either is absent,
 * throws and names the first one missing.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPrivateChatJoinSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * label1 and label2 are bound from R.id.tvText and R.id.tvName2, ids whose names differ from the
   * fields.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  private DialogPrivateChatJoinSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label1, @NonNull TextView label2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateChatJoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateChatJoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it. The root is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_private_chat_join_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateChatJoinSuccessBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error below with the id that was not found.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView label1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView label2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException after both children were found.
      return new DialogPrivateChatJoinSuccessBinding((LinearLayout) rootView, label1, label2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
