/*
 * Binds the LinearLayout root of R.layout.C6 to eight child views: a content layout, a
 * MultiStatusView, a RecyclerView, a SmartRefreshLayout and four SDTextViews. The inflate
 * overloads build the tree and pass its root to bind, which looks up the children one by one in
 * the order they are declared. bind calls the private constructor only when all eight are found.
 * The first lookup that returns null ends the search and leads to a NullPointerException naming
 * that id, so no partly filled binding is ever created.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found under R.id.Jt, the same id the two fan contribution bindings use for their
   * MultiStatusView.
   */
  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.YA, which the fan contribution bindings share; the RecyclerView id here,
   * R.id.PA, differs from their R.id.Rz.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The four SDTextViews come from R.id.AO, BO, CO and DO, and bind checks them in that order
   * after the refresh layout.
   */
  @NonNull
  public final SDTextView firstText;

  @NonNull
  public final SDTextView secondText;

  @NonNull
  public final SDTextView thirdText;

  @NonNull
  public final SDTextView fourthText;

  private FragmentUserDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MultiStatusView statusView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SDTextView firstText, @NonNull SDTextView secondText, @NonNull SDTextView thirdText,
      @NonNull SDTextView fourthText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent to create layout params; attachToParent true
    // then adds the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.C6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This view is checked first, so when several views are missing the message names Kl: with
      // both Kl and DO absent, only Kl is reported.
      id = R.id.Kl;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findView(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.AO;
      SDTextView firstText = (SDTextView) ViewFinder.findView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.BO;
      SDTextView secondText = (SDTextView) ViewFinder.findView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.CO;
      SDTextView thirdText = (SDTextView) ViewFinder.findView(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.DO;
      SDTextView fourthText = (SDTextView) ViewFinder.findView(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout, even
      // after all eight lookups succeed.
      return new FragmentUserDynamicBinding((LinearLayout) rootView, contentLayout, statusView,
          recyclerView, refreshLayout, firstText, secondText, thirdText, fourthText);
    }
    // Resolves the id that failed to its resource name, so the message identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
