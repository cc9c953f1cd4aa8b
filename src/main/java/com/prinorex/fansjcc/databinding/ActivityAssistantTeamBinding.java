/*
 * Declares typed fields for a data-binding screen with a back icon, a list inside a
 * pull-to-refresh container, a title bar and two labels. The fields are set by the subclass that
 * ViewDataBinding builds for R.layout.k. Each bind and inflate overload without a component
 * supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That
 * overload calls ViewDataBinding and casts the result to this type.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import androidx.databinding.DataBindingUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAssistantTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * The subclass passes its local field count and the views in this order; each is stored
   * unchanged.
   */
  public ActivityAssistantTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBarView titleBar, TextView label1, TextView label2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Deprecated
  public static ActivityAssistantTeamBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from R.layout.k, since the binding class is
    // chosen by that layout id.
    return (ActivityAssistantTeamBinding)ViewDataBinding.bind(component, view, R.layout.k);
  }

  public static ActivityAssistantTeamBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssistantTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the global default component, null unless one has been set, and keeps the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.k and binds the result; attachToRoot decides whether the view is added to
    // root.
    return (ActivityAssistantTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssistantTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, routed through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAssistantTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.k, null, false, component);
  }
}
