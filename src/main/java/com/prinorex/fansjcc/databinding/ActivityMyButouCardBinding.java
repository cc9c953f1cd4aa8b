/*
 * Binds the tree of R.layout.r0, a LinearLayout root containing a MultiStatusView, a
 * SmartRefreshLayout, a RecyclerView, a TitleBarView, three SDTextViews, a TextView and three
 * plain View instances. inflate builds the tree and passes its root to bind; bind can also be
 * called directly on an existing tree. bind checks eleven ids one after another, and the first
 * missing one ends the checks and is named in a NullPointerException. The holder is created only
 * when every view is present, and its fields are final.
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

public final class ActivityMyButouCardBinding implements ViewBinding {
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
   * Declared as plain View, so any view class at this id and at the two that follow satisfies
   * bind; callers wanting a subtype must cast.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Parameters follow bind's lookup sequence rather than the field declarations. Several share a
   * type, so a reordering mistake compiles silently and binds the wrong widget to a field.
   */
  private ActivityMyButouCardBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyButouCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root layout params from the XML are not resolved, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyButouCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing false makes the inflater return the
    // layout root rather than the parent, which keeps bind's argument the tree's own root.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      // Reaching addView with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyButouCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so on a break id still names the failed lookup. For
    // example, a null result for the SmartRefreshLayout leaves id at R.id.YA, and that resource is
    // what the exception reports.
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

      // Only reached when all eleven lookups returned non-null. The cast to LinearLayout throws
      // ClassCastException if the root has another class.
      return new ActivityMyButouCardBinding((LinearLayout) rootView, multiStatusView,
          recyclerView, smartRefreshLayout, titleBarView, sdTextViewFirst, sdTextViewSecond,
          textView, sdTextViewThird, viewFirst, viewSecond, viewThird);
    }
    // Reached only via a break; the numeric id is turned into its full resource name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
