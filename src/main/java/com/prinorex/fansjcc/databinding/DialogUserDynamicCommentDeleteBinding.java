/*
 * Binds a dialog layout with a FrameLayout root, holding a LinearLayout, one plain View and two
 * TextViews found by id. inflate builds the view tree and hands it to bind, which checks the four
 * children in order and throws on the first one missing.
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

public final class DialogUserDynamicCommentDeleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Held as a plain View because no narrower type is needed.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private; bind calls it only once all four children are found.
   */
  private DialogUserDynamicCommentDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.view = view;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDynamicCommentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDynamicCommentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for its layout params; attaching happens below when the
    // flag is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.A4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDynamicCommentDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup; if if__2 resolves but jw does not, the message names
      // jw and the later lookups are skipped.
      id = R.id.if__2;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      // No cast, so a child of any View type satisfies this id.
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.UL;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tN;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has already succeeded.
      return new DialogUserDynamicCommentDeleteBinding((FrameLayout) rootView, linearLayout, view,
          textView1, textView2);
    }
    // The failed id is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
