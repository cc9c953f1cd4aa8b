/*
 * Holds references to the four text views of one inflated voucher explanation layout, plus its
 * SDLinearLayout root. inflate creates the layout and passes the root to bind. bind finds each
 * text view in turn and throws a NullPointerException naming the first one missing; otherwise it
 * returns a holder whose fields never change.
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

public final class ViewVoucherExplainBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView titleText;

  @NonNull
  public final SDTextView ruleText;

  @NonNull
  public final SDTextView detailText;

  @NonNull
  public final SDTextView footerText;

  /**
   * Same object as rootView: bind assigns the cast root here, not a child it looked up.
   */
  @NonNull
  public final SDLinearLayout footerLayout;

  private ViewVoucherExplainBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView titleText, @NonNull SDTextView ruleText,
      @NonNull SDTextView detailText, @NonNull SDTextView footerText,
      @NonNull SDLinearLayout footerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.ruleText = ruleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view. Attaching, if requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.qg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherExplainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that could not be found.
    missingId: {
      id = R.id.ca;
      SDTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.da;
      SDTextView ruleText = ViewFinder.findView(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.Bv;
      SDTextView detailText = ViewFinder.findView(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.Cv;
      SDTextView footerText = ViewFinder.findView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casting the root means a root of another type fails here with a ClassCastException, even
      // after all four text views were found.
      SDLinearLayout footerLayout = (SDLinearLayout) rootView;

      return new ViewVoucherExplainBinding((SDLinearLayout) rootView, titleText, ruleText,
          detailText, footerText, footerLayout);
    }
    // getResourceName turns the integer into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
