/*
 * Binds the dialog_private_chat_apply_fans_group layout: a LinearLayout root with three text
 * labels and an SDTextView exposed as button. inflate builds the tree and calls bind. bind
 * resolves the four ids in order and returns the binding only when all of them are found.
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

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogPrivateChatApplyFansGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * label1 to label3 come from R.id.tvLabel, R.id.tvText and R.id.tvName2, in that order.
   */
  @NonNull
  public final TextView label3;

  /**
   * Looked up by R.id.tvTip and typed as SDTextView. The layout must declare that view as an
   * SDTextView or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SDTextView button;

  private DialogPrivateChatApplyFansGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull SDTextView button) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateChatApplyFansGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateChatApplyFansGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_private_chat_apply_fans_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateChatApplyFansGroupBinding bind(@NonNull View rootView) {
    // Any missing view jumps to the error below with the id that was not found.
    int id;
    // id tracks the lookup in progress, so a break carries the first missing id to the error. If
    // tvText is absent, the message names tvText and the tvName2 and tvTip lookups are skipped.
    missingId: {
      id = R.id.tvLabel;
      TextView label1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView label2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView label3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      SDTextView button = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new DialogPrivateChatApplyFansGroupBinding((LinearLayout) rootView, label1, label2,
          label3, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
