/*
 * Binds the five required child views of the R.layout.m6 layout, whose root is an SDLinearLayout,
 * into final fields so callers reach them without repeated lookups. A caller either goes through
 * an inflate overload, which inflates the layout and ends in bind, or calls bind on a view tree it
 * already inflated. bind resolves each child id in a fixed order. At the first null result it
 * throws a NullPointerException naming that id's resource; otherwise it passes every view to the
 * private constructor.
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
import com.prinorex.fansjcc.view.RealNameOptionTipsView;

public final class FragmentRealNameAuthSelectBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView fourthText;

  @NonNull
  public final RealNameOptionTipsView optionTips;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  /**
   * Parameter order differs from field declaration order, so bind must pass its views in this
   * order. Four parameters share the SDTextView type, so swapping two of them would still compile.
   */
  private FragmentRealNameAuthSelectBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull RealNameOptionTipsView optionTips, @NonNull SDTextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.optionTips = optionTips;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameAuthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameAuthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attaching happens below, so a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.m6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameAuthSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is stored before each lookup so that, after a break, it holds the id that came back
      // null. If several views are absent, the first in this order is the one reported.
      id = R.id.Ud;
      SDTextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.mf;
      SDTextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Hr;
      SDTextView thirdText = ViewFinder.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.bA;
      RealNameOptionTipsView optionTips = ViewFinder.findChildViewById(rootView, id);
      if (optionTips == null) {
        break missingId;
      }

      id = R.id.cA;
      SDTextView fourthText = ViewFinder.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not an SDLinearLayout, even if
      // all five children were found.
      return new FragmentRealNameAuthSelectBinding((SDLinearLayout) rootView, firstText, secondText,
          thirdText, optionTips, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
