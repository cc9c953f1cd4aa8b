/*
 * Binds the tree of R.layout.q0, a LinearLayout root holding a MultiStatusView, a
 * SmartRefreshLayout, a RecyclerView, a title bar, several text views and three plain View
 * instances. Callers reach it through inflate, which builds the tree and passes the root to bind,
 * or through bind on an existing tree. bind checks eleven ids in a fixed sequence and stops at the
 * first one with no matching view, throwing a NullPointerException that names it. Only when all
 * eleven are present does it build the holder, whose fields never change afterwards.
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
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBuSignCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultiStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SDTextView sdTextViewFirst;

  @NonNull
  public final SDTextView sdTextViewSecond;

  @NonNull
  public final SDTextView sdTextViewThird;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView textView;

  /**
   * viewFirst, viewSecond and viewThird are typed as plain View, so bind accepts any view class at
   * those ids; callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Arguments arrive in bind's lookup order, not field order. The SDTextView, TextView and View
   * parameters could be swapped without a compile error, so bind's call must match this list
   * position by position.
   */
  private ActivityMyBuSignCardBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBarView titleBarView,
      @NonNull SDTextView sdTextViewFirst, @NonNull SDTextView sdTextViewSecond,
      @NonNull TextView textView, @NonNull SDTextView sdTextViewThird,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird) {
    this.rootView = rootView;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBarView = titleBarView;
    this.sdTextViewFirst = sdTextViewFirst;
    this.sdTextViewSecond = sdTextViewSecond;
    this.textView = textView;
    this.sdTextViewThird = sdTextViewThird;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBuSignCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are not applied against any parent, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBuSignCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Keeping it false makes the inflater return
    // the layout root, which bind needs, and attachment is done by addView below.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBuSignCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves this block it still identifies
    // the view that was not found. For example, if the RecyclerView lookup returns null, id equals
    // R.id.PA and the message names that resource.
    missingId: {
      id = R.id.Jt;
      MultiStatusView multiStatusView = ViewFinder.findChildView(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout smartRefreshLayout = ViewFinder.findChildView(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBarView = ViewFinder.findChildView(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.rL;
      SDTextView sdTextViewFirst = ViewFinder.findChildView(rootView, id);
      if (sdTextViewFirst == null) {
        break missingId;
      }

      id = R.id.JP;
      SDTextView sdTextViewSecond = ViewFinder.findChildView(rootView, id);
      if (sdTextViewSecond == null) {
        break missingId;
      }

      id = R.id.dV;
      TextView textView = ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.GV;
      SDTextView sdTextViewThird = ViewFinder.findChildView(rootView, id);
      if (sdTextViewThird == null) {
        break missingId;
      }

      id = R.id.Y00;
      View viewFirst = ViewFinder.findChildView(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.g10;
      View viewSecond = ViewFinder.findChildView(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.k10;
      View viewThird = ViewFinder.findChildView(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven views are found; a root of another
      // class fails here with ClassCastException.
      return new ActivityMyBuSignCardBinding((LinearLayout) rootView, multiStatusView,
          recyclerView, smartRefreshLayout, titleBarView, sdTextViewFirst, sdTextViewSecond,
          textView, sdTextViewThird, viewFirst, viewSecond, viewThird);
    }
    // Reached only through a break. getResourceName resolves the failing id to its full resource
    // name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
