/*
 * Binds R.layout.h2, an SDLinearLayout root with four SDTextView children stored in final fields.
 * inflate produces the tree and bind resolves the IDs T0, N5, Wk and WI in that order. bind
 * returns a binding only when all four are present and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogBindWxchatBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView textTitle;

  @NonNull
  public final SDTextView textCopy;

  @NonNull
  public final SDTextView textOpenWechat;

  @NonNull
  public final SDTextView textCancel;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a view.
   */
  private DialogBindWxchatBinding(@NonNull SDLinearLayout rootView, @NonNull SDTextView textTitle,
      @NonNull SDTextView textCopy, @NonNull SDTextView textOpenWechat,
      @NonNull SDTextView textCancel) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textCopy = textCopy;
    this.textOpenWechat = textOpenWechat;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWxchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindWxchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindWxchatBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups share one pattern: record the ID in id, look it up, break on null; the
    // shared id variable is what the error message reads.
    missingId: {
      id = R.id.T0;
      SDTextView textTitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.N5;
      SDTextView textCopy = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textCopy == null) {
        break missingId;
      }

      id = R.id.Wk;
      SDTextView textOpenWechat = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textOpenWechat == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView textCancel = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not an SDLinearLayout throws
      // ClassCastException here.
      return new DialogBindWxchatBinding((SDLinearLayout) rootView, textTitle, textCopy,
          textOpenWechat, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
