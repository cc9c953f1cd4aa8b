/*
 * Holds typed references to a screen's header text, back icon, title bar and eight labels under a
 * ConstraintLayout root. Either inflate overload inflates the layout and then calls bind. bind
 * resolves the eleven children one by one through ViewFinder and returns a new instance only when
 * all of them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ActivityApplyManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the view it was given, so it is the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SDTextView headerText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * label1 to label8 follow the order of the lookups in bind, not any order in the layout.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private ActivityApplyManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SDTextView headerText, @NonNull ImageView backIcon, @NonNull TitleBarView titleBar,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below does the attaching, so the parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after the add, so a failed bind leaves the inflated root attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyManagerBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // Any break skips the return and falls through to the error code below the block.
    missingId: {
      // While a lookup runs, id holds its value, so the error message names the view that was not
      // found.
      id = R.id.G1;
      SDTextView headerText = ViewFinder.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.Ng;
      ImageView backIcon = ViewFinder.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The title bar id is the same one used by the creator screen binding; ids are only resolved
      // under this root.
      id = R.id.XI;
      TitleBarView titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yM;
      TextView label1 = ViewFinder.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.ZO;
      TextView label2 = ViewFinder.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.QQ;
      TextView label3 = ViewFinder.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.wR;
      TextView label4 = ViewFinder.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.dS;
      TextView label5 = ViewFinder.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.cU;
      TextView label6 = ViewFinder.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.rU;
      TextView label7 = ViewFinder.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.PV;
      TextView label8 = ViewFinder.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityApplyManagerBinding((ConstraintLayout) rootView, headerText, backIcon,
          titleBar, label1, label2, label3, label4, label5, label6, label7, label8);
    }
    // Reached only through a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
