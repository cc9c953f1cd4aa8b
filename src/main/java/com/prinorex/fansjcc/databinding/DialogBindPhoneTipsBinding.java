/*
 * Binds R.layout.f2 into seven final fields: five children found by ID plus the root
 * SDLinearLayout, which also fills layoutButtons. The no-parent inflate delegates to the
 * three-argument inflate, which inflates without attaching, attaches on request and then calls
 * bind. bind checks each lookup for null and throws a NullPointerException naming the first
 * unresolved ID, so a returned binding never holds a null view.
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

public final class DialogBindPhoneTipsBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView textTitle;

  @NonNull
  public final SDTextView textMessage;

  @NonNull
  public final SDTextView textAction;

  /**
   * Typed as plain View, so bind accepts whatever view type carries ID L7 without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final SDLinearLayout layoutButtons;

  @NonNull
  public final SDTextView textConfirm;

  private DialogBindPhoneTipsBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView textTitle, @NonNull SDTextView textMessage,
      @NonNull SDTextView textAction, @NonNull View divider,
      @NonNull SDLinearLayout layoutButtons, @NonNull SDTextView textConfirm) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textMessage = textMessage;
    this.textAction = textAction;
    this.divider = divider;
    this.layoutButtons = layoutButtons;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.P3;
      SDTextView textTitle = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The same ID K5 fills textHeader in DialogApplyGzTeamBinding; which view it yields depends
      // on the layout being bound, not on the ID alone.
      id = R.id.K5;
      SDTextView textMessage = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.N5;
      SDTextView textAction = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.L7;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup here, so this field cannot trigger the missing-ID path; only the cast can fail,
      // with ClassCastException.
      SDLinearLayout layoutButtons = (SDLinearLayout) rootView;

      id = R.id.WI;
      SDTextView textConfirm = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      return new DialogBindPhoneTipsBinding((SDLinearLayout) rootView, textTitle, textMessage,
          textAction, divider, layoutButtons, textConfirm);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
