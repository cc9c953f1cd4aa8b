/*
 * Binds the R.layout.N2 dialog, whose root is a FrameLayout, to six typed child references. bind
 * resolves dateLayout, desc, dividingLine, dynamics, time and conditionText in that order and
 * aborts at the first missing id with a NullPointerException naming it. Both inflate overloads
 * build the tree and return the result of bind, so a holder exists only when all six children were
 * found.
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

public final class DialogEnterTeamConditionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * desc is typed as plain View, so any widget with that id satisfies it; callers must cast before
   * using type-specific methods.
   */
  @NonNull
  public final View desc;

  @NonNull
  public final TextView dividingLine;

  @NonNull
  public final TextView dynamics;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView conditionText;

  private DialogEnterTeamConditionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull View desc, @NonNull TextView dividingLine,
      @NonNull TextView dynamics, @NonNull TextView time, @NonNull TextView conditionText) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.desc = desc;
    this.dividingLine = dividingLine;
    this.dynamics = dynamics;
    this.time = time;
    this.conditionText = conditionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterTeamConditionBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable. If, say, R.id.CL and R.id.OO are both missing,
    // dateLayout, desc and dividingLine are found, the block is left at dynamics, and only R.id.CL
    // is named.
    missingId: {
      id = R.id.if__2;
      LinearLayout dateLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.jw;
      // No cast is applied here, so this lookup cannot raise ClassCastException; the other
      // children throw it if their view has a different type.
      View desc = ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.xL;
      TextView dividingLine = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.CL;
      TextView dynamics = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dynamics == null) {
        break missingId;
      }

      id = R.id.UL;
      TextView time = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.OO;
      TextView conditionText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      // The root cast runs after every child lookup succeeded; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new DialogEnterTeamConditionBinding((FrameLayout) rootView, dateLayout, desc,
          dividingLine, dynamics, time, conditionText);
    }
    // getResourceName converts the stored int into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogEnterTeamConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterTeamConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate takes layout params from parent but attaches only through the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.N2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
