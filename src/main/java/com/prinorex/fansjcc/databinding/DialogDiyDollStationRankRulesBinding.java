/*
 * Binds a small tree rooted at an SDLinearLayout with two required children: an SDTextView and a
 * plain View under the btnGotIt id. bind checks them in order and throws a NullPointerException
 * naming the first one missing. Both inflate overloads end in bind.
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

public final class DialogDiyDollStationRankRulesBinding implements ViewBinding {
  @NonNull
  public final SDLinearLayout rootView;

  @NonNull
  public final SDTextView rulesText;

  @NonNull
  public final View btnGotIt;

  private DialogDiyDollStationRankRulesBinding(@NonNull SDLinearLayout rootView,
      @NonNull SDTextView rulesText, @NonNull View btnGotIt) {
    this.rootView = rootView;
    this.rulesText = rulesText;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public SDLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiyDollStationRankRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiyDollStationRankRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.H2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiyDollStationRankRulesBinding bind(@NonNull View rootView) {
    // With just two lookups there is no labeled block; each check carries its own throw, with the
    // id resolved to a name.
    int id = R.id.j2;
    SDTextView rulesText = ViewFinder.findChildViewById(rootView, id);
    if (rulesText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Kept as View, so callers need a cast to use any narrower type's methods on this field.
    View btnGotIt = ViewFinder.findChildViewById(rootView, R.id.btnGotIt);
    if (btnGotIt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnGotIt)));
    }

    // The root cast runs only after both children are found.
    return new DialogDiyDollStationRankRulesBinding((SDLinearLayout) rootView, rulesText, btnGotIt);
  }
}
