/*
 * Binds the views of one inflated layout to typed fields so callers reach them without repeated
 * lookups. Instances come only from inflate or bind: inflate builds R.layout.S2 and hands its root
 * to bind. bind looks up six child views by id, stops at the first one that is absent, and
 * otherwise passes them with the root to the private constructor. The root LinearLayout is stored
 * twice, as rootView and as container, so both fields name one object.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogFirstViewFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SDTextView actionText;

  private DialogFirstViewFollowBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText,
      @NonNull MultiStatusView statusView, @NonNull TextView label,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SDTextView actionText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.statusView = statusView;
    this.label = label;
    this.container = container;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstViewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstViewFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.S2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstViewFollowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view in
    // this order.
    missingId: {
      id = R.id.l4;
      SDTextView firstText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.w5;
      SDTextView secondText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.lv;
      TextView label = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast sits after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when those four views exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.oC;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.WI;
      SDTextView actionText = (SDTextView) ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Arguments are positional and several share SDTextView, so a swapped pair still compiles;
      // the root goes in twice, as rootView and as container.
      return new DialogFirstViewFollowBinding(container, firstText, secondText, statusView,
          label, container, recyclerView, actionText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
