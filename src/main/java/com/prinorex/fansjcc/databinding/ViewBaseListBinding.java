/*
 * Holds the views of one inflated list layout. inflate builds the view tree from a layout resource
 * and passes its root to bind, which looks up seven required children by ID and stores them, with
 * the root, in public final fields. bind throws a NullPointerException naming the first ID it
 * cannot find, so a binding is only returned when every child is present.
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

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewBaseListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flViewContainer;

  @NonNull
  public final MultiStatusView multiStatusView;

  /**
   * Refers to the same object as multiStatusView, because the constructor assigns both fields from
   * one parameter; changes made through either field act on one view.
   */
  @NonNull
  public final MultiStatusView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  private ViewBaseListBinding(@NonNull LinearLayout rootView, @NonNull View base,
      @NonNull FrameLayout flTitle, @NonNull FrameLayout flViewContainer,
      @NonNull MultiStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.base = base;
    this.flTitle = flTitle;
    this.flViewContainer = flViewContainer;
    this.multiStatusView = multiStatusView;
    this.statusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies its layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.Ce, parent, false);
    // A null parent with attachToParent set to true fails here, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the view that was missing. The order of the lookups decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.L7;
      View base = ViewFinder.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.mc;
      FrameLayout flTitle = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.cd;
      FrameLayout flViewContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flViewContainer == null) {
        break missingId;
      }

      id = R.id.Jt;
      MultiStatusView multiStatusView = (MultiStatusView) ViewFinder.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.PA;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YA;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.XI;
      TitleBarView titleBar = (TitleBarView) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewBaseListBinding((LinearLayout) rootView, base, flTitle, flViewContainer,
          multiStatusView, recyclerView, refreshLayout, titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
