/*
 * Wraps the root and two text views of the layout qd behind final fields. inflate hands the new
 * root to bind, which looks up the role view and then the message view, throws a
 * NullPointerException naming the first id missing, and throws ClassCastException for a root that
 * is not a LinearLayout.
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

/**
 * Binding for layout qd: one chat message of a star rally (sender role tag and message text).
 */
public final class ItemStarLightGatheringSendMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView messageText;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ItemStarLightGatheringSendMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView roleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.roleText = roleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLightGatheringSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLightGatheringSendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attachment happens only in the check below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLightGatheringSendMessageBinding bind(@NonNull View rootView) {
    int id;
    // If the role view is missing, the break skips the message lookup, so only the first absent id
    // reaches the exception message.
    missingId: {
      id = R.id.gathering_msg_role_text;
      TextView roleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }
      id = R.id.gathering_msg_message_text;
      TextView messageText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      return new ItemStarLightGatheringSendMessageBinding((LinearLayout) rootView, roleText, messageText);
    }
    // Turns the int id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
