/*
 * Binds R.layout.e2, whose root is an SDLinearLayout, to four child views held as final fields.
 * inflate builds the view tree and hands it to bind, which resolves the children in the order N5,
 * Ee, Zk, WI. bind stops at the first child that is absent and throws a NullPointerException that
 * names it.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogBindFirstSuccessBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView textTitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final SDTextView textMessage;

  @NonNull
  public final SDTextView textButton;

  private DialogBindFirstSuccessBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView textTitle, @NonNull ImageView imageIcon, @NonNull SDTextView textMessage,
      @NonNull SDTextView textButton) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.imageIcon = imageIcon;
    this.textMessage = textMessage;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindFirstSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindFirstSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added here, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindFirstSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.N5;
      SDTextView textTitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.Ee;
      // The cast assumes the view with ID Ee is an ImageView; any other type raises
      // ClassCastException instead of the missing-view error.
      ImageView imageIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.Zk;
      SDTextView textMessage = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView textButton = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not an SDLinearLayout fails
      // here with ClassCastException.
      return new DialogBindFirstSuccessBinding((SDLinearLayout) rootView, textTitle, imageIcon,
          textMessage, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
