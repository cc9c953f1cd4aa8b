/*
 * Binds a dialog layout with a FrameLayout root, holding a LinearLayout, one plain View and three
 * TextViews found by id. inflate produces the view tree and passes it to bind, which checks the
 * five children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogTeamOtherPerMgrBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Kept as a plain View because no narrower type is required for it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private DialogTeamOtherPerMgrBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.view = view;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamOtherPerMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamOtherPerMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under the caller's flag; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamOtherPerMgrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if if__2 and jw resolve but UL does not, the message names
      // UL and TP and MU are never looked up.
      id = R.id.if__2;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      // No cast here, so a child of any View type satisfies this id.
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.UL;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.TP;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.MU;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new DialogTeamOtherPerMgrBinding((FrameLayout) rootView, linearLayout, view, textView1,
          textView2, textView3);
    }
    // The numeric id still held from the failed lookup is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
