/*
 * Inflates layout R.layout.Q1, or wraps a view already inflated from it, and keeps its root plus
 * three child views found by id in final fields, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, which either returns a binding with every field set or
 * throws.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class DialogAccountSwitchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final View dividerView;

  /**
   * Private, so only bind constructs instances, and only after each view has passed its null
   * check; no field is ever null.
   */
  private DialogAccountSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView accountList,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.accountList = accountList;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, not parent, while parent
    // still shapes the root's layout params. The manual addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break the message below names the first missing
    // view; the later views are not tried.
    missingId: {
      id = R.id.qw;
      LinearLayout listContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.pC;
      RecyclerView accountList = (RecyclerView) ViewFinder.findView(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.l10;
      View dividerView = ViewFinder.findView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new DialogAccountSwitchBinding((FrameLayout) rootView, listContainer, accountList,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
