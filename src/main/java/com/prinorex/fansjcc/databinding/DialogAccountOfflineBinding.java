/*
 * Binds the dialog layout R.layout.P1 to three TextViews, found by R.id.K5, R.id.N5 and R.id.WI,
 * plus the root LinearLayout, which is exposed both as rootView and as rootLayout. bind performs
 * the lookups in that order and turns the first null into a NullPointerException naming that id.
 * Otherwise all four views go to the private constructor.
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

/** 账号离线提示弹窗 ViewBinding。 */
public final class DialogAccountOfflineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Same object as rootView; it is taken from the root view itself, with no id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView thirdTextView;

  private DialogAccountOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull LinearLayout rootLayout, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.rootLayout = rootLayout;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.P1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.K5;
      TextView firstTextView = ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView secondTextView = ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root cast runs between the second and third lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException before R.id.WI is ever checked, even if that view
      // is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.WI;
      TextView thirdTextView = ViewFinder.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Casts rootView again for the first argument, which yields the same object already held in
      // rootLayout.
      return new DialogAccountOfflineBinding((LinearLayout) rootView, firstTextView,
          secondTextView, rootLayout, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
