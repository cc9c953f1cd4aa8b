/*
 * Gives typed access to R.layout.B1: two EditText inputs, a title bar, a TextView and an
 * SDTextView under a LinearLayout root. Inflation and binding are split, so a tree inflated
 * elsewhere can still be bound. bind verifies all five children before any binding exists.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Class which provides access to a layout resource file. For example, for a
 * a layout resource file my_activity_layout.xml would have a binding class
 * named `ActivityMyActivityLayoutBinding`.
 */
public final class ActivityTeamMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SDTextView sendText;

  /**
   * Private, so bind is the only way to create a binding, and every field has passed its null
   * check.
   */
  private ActivityTeamMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull TitleBarView titleBar, @NonNull TextView hintText,
      @NonNull SDTextView sendText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the flag is applied by the addView call below.
    View root = inflater.inflate(R.layout.B1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMsgBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order p9, A9, XI, dN, IT. A null result breaks to the throw with id
    // still on the failed lookup.
    missingId: {
      id = R.id.p9;
      EditText firstInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.A9;
      EditText secondInput = (EditText) ViewFinder.findRequiredView(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findRequiredView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.dN;
      TextView hintText = (TextView) ViewFinder.findRequiredView(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.IT;
      SDTextView sendText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // Only reached once all five views are non-null.
      return new ActivityTeamMsgBinding((LinearLayout) rootView, firstInput, secondInput, titleBar,
          hintText, sendText);
    }
    // A missing child always ends here as a NullPointerException, never as a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
