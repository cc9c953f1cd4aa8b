/*
 * Binds the layout R.layout.L1 to three typed child views: a TitleBarView and two SDTextViews.
 * inflate builds the tree and passes its root to bind. bind looks up each view by id in the order
 * R.id.XI, R.id.EV, R.id.LV and stops at the first null, throwing a NullPointerException that
 * names that id. Only a full set of views reaches the private constructor, with the root cast to
 * LinearLayout.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/** 版本页 ViewBinding。 */
public final class ActivityVersionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout only after all three lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView firstTextView;

  @NonNull
  public final SDTextView secondTextView;

  private ActivityVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBar, @NonNull SDTextView firstTextView,
      @NonNull SDTextView secondTextView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. Attaching by hand
    // afterwards keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.EV;
      SDTextView firstTextView = ViewFinder.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.LV;
      SDTextView secondTextView = ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new ActivityVersionBinding((LinearLayout) rootView, titleBar, firstTextView,
          secondTextView);
    }
    // id still holds the lookup that broke out, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
