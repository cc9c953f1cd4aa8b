/*
 * Binds the views of R.layout.w0 to typed final fields through the usual path: inflate builds the
 * tree, and bind resolves the children from its root. bind checks eight children by id in a fixed
 * order and calls the private constructor only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id. Two of the fields are kept as plain View, so
 * any view type is accepted under those ids.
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
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The private constructor means instances come only from bind; each field is final and non-null
 * once built.
 */
public final class ActivityMyFlashCardGiveawayRecordBinding implements ViewBinding {
  /**
   * Root as the LinearLayout that bind casts to; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final SDTextView sdTextView1;

  @NonNull
  public final SDTextView sdTextView2;

  /**
   * Typed as plain View, so bind applies no cast and any kind of view under this id is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Stores views that bind has already confirmed; no checks happen here.
   */
  private ActivityMyFlashCardGiveawayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull SDTextView sdTextView1, @NonNull SDTextView sdTextView2, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.sdTextView1 = sdTextView1;
    this.sdTextView2 = sdTextView2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityMyFlashCardGiveawayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFlashCardGiveawayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.w0, parent, false);
    // A true flag needs a non-null parent, which is used here. Attaching happens before bind, so
    // the root stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in order, overwriting id before each one, so id always names the
   * latest lookup.
   */
  @NonNull
  public static ActivityMyFlashCardGiveawayRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.Jt;
      MultiStatusView statusView = (MultiStatusView) ViewFinder.findViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.sM;
      SDTextView sdTextView1 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView1 == null) {
        break missingId;
      }

      id = R.id.IT;
      SDTextView sdTextView2 = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView2 == null) {
        break missingId;
      }

      id = R.id.a10;
      // No cast on this lookup, so only a missing view, never a wrong type, can stop binding at
      // this step.
      View view1 = ViewFinder.findViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.i10;
      View view2 = ViewFinder.findViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different top view type raises
      // ClassCastException.
      return new ActivityMyFlashCardGiveawayRecordBinding((LinearLayout) rootView, statusView,
          recyclerView, refreshLayout, titleBar, sdTextView1, sdTextView2, view1, view2);
    }
    // Example: if the first seven lookups succeed and the one for R.id.i10 returns null, id equals
    // R.id.i10 here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
