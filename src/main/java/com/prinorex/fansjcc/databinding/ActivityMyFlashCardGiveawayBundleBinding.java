/*
 * Binds the views of a second layout, R.layout.u0, to typed final fields, following the same
 * inflate-then-bind path. inflate builds the tree and passes its root to bind. bind looks up ten
 * children by id in a fixed order and calls the private constructor only when each one is found.
 * If any is absent, the id of the first missing view is turned into its resource name and thrown
 * in a NullPointerException, so no partly filled binding is ever returned.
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

/**
 * The private constructor means instances come only from bind; each field is final and non-null
 * once built.
 */
public final class ActivityMyFlashCardGiveawayBundleBinding implements ViewBinding {
  /**
   * The root of the tree as the LinearLayout that bind casts to; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SDTextView sdTextView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Stores the views bind has already confirmed present; it performs no checks of its own.
   */
  private ActivityMyFlashCardGiveawayBundleBinding(@NonNull LinearLayout rootView,
      @NonNull SDTextView sdTextView, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull MultiStatusView statusView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarView titleBar, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.sdTextView = sdTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Gives the ViewBinding root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityMyFlashCardGiveawayBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFlashCardGiveawayBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; attaching is decided separately
    // below.
    View root = inflater.inflate(R.layout.u0, parent, false);
    // A true flag requires a non-null parent, since parent is used here. Attaching happens before
    // bind, so a bind failure comes after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten children in declaration order. The id local is overwritten before each
   * lookup, so it always names the latest view tried.
   */
  @NonNull
  public static ActivityMyFlashCardGiveawayBundleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and reaches
    // the error path.
    missingId: {
      id = R.id.a3;
      SDTextView sdTextView = (SDTextView) ViewFinder.findViewById(rootView, id);
      if (sdTextView == null) {
        break missingId;
      }

      id = R.id.zm;
      LinearLayout firstLinearLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.pn;
      LinearLayout secondLinearLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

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

      id = R.id.WX;
      TextView textView1 = (TextView) ViewFinder.findViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.lZ;
      TextView textView2 = (TextView) ViewFinder.findViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.h00;
      TextView textView3 = (TextView) ViewFinder.findViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout limits bind to trees whose top view is a LinearLayout;
      // any other root raises ClassCastException.
      return new ActivityMyFlashCardGiveawayBundleBinding((LinearLayout) rootView, sdTextView,
          firstLinearLayout, secondLinearLayout, statusView, recyclerView, refreshLayout, titleBar,
          textView1, textView2, textView3);
    }
    // Example: if the first nine lookups succeed and the one for R.id.h00 returns null, id equals
    // R.id.h00 here. The exception message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
