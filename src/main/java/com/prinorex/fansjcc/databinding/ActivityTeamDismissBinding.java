/*
 * Holds typed references to three child views of a layout whose root is a LinearLayout. Both
 * inflate overloads build the tree from R.layout.y1 and pass it to bind. bind looks the children
 * up by id in a fixed order and either returns a binding or throws naming the first id that came
 * back null. All fields are final, so a binding never changes after bind.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.CountDownTextView;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Class which provides access to a layout resource file. For example, for a
 * a layout resource file my_activity_layout.xml would have a binding class
 * named `ActivityMyActivityLayoutBinding`.
 */
public final class ActivityTeamDismissBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CountDownTextView countDownView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView actionText;

  private ActivityTeamDismissBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTextView countDownView, @NonNull TitleBarView titleBar,
      @NonNull SDTextView actionText) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.titleBar = titleBar;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDismissBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for parent's type
    // without attaching; the optional attach happens next.
    View root = inflater.inflate(R.layout.y1, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDismissBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that was null
    // and skips the rest.
    missingId: {
      id = R.id.F6;
      CountDownTextView countDownView = (CountDownTextView) ViewFinder.findRequiredView(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findRequiredView(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.DN;
      SDTextView actionText = (SDTextView) ViewFinder.findRequiredView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityTeamDismissBinding((LinearLayout) rootView, countDownView, titleBar,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
