/*
 * Binds a panel tree with a LinearLayout root to a typed holder for a MultiStatusView, a
 * RecyclerView and four SDTextView children. Both inflate methods route through bind, which checks
 * the six child IDs in field order and stops at the first absent one. A binding is built only when
 * all six are found, and the root is cast last. Callers then reach the children through the final
 * fields without repeated lookups.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * {@link ViewBinding} 生成的布局绑定类。
 */
public final class LayoutDiyDollOutfitPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field is set
   * exactly once with a non-null view.
   */
  private LayoutDiyDollOutfitPanelBinding(@NonNull LinearLayout root,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView list,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText,
      @NonNull SDTextView thirdText, @NonNull SDTextView fourthText) {
    this.root = root;
    this.statusView = statusView;
    this.list = list;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDiyDollOutfitPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiyDollOutfitPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built from parent.
    // When attachToParent is true the view is added just below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiyDollOutfitPanelBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the failing ID in place. For example, if
    // list is absent, id still holds R.id.OC when the message is built.
    int id;
    missingId: {
      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.find(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.OC;
      RecyclerView list = (RecyclerView) ViewFinder.find(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rH;
      SDTextView firstText = (SDTextView) ViewFinder.find(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.sH;
      SDTextView secondText = (SDTextView) ViewFinder.find(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.uH;
      SDTextView thirdText = (SDTextView) ViewFinder.find(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.EH;
      SDTextView fourthText = (SDTextView) ViewFinder.find(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // All six views are non-null at this point. A root that is not a LinearLayout fails with
      // ClassCastException at this cast, after the lookups rather than as a missing view.
      return new LayoutDiyDollOutfitPanelBinding((LinearLayout) rootView, statusView, list,
          firstText, secondText, thirdText, fourthText);
    }
    // getResourceName turns the stored ID into its package:type/entry name, so the
    // NullPointerException says which view the layout lacks. Views found before the failure are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
