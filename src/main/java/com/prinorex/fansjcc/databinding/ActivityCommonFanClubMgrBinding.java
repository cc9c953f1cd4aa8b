/*
 * Data-binding class for R.layout.activity_common_fan_club_mgr, exposing its RecyclerView and
 * TitleBarView. It is abstract: instances come from ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal, which the static methods call with this layout id and a binding
 * component before casting the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(); the deprecated overloads take the component explicitly.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityCommonFanClubMgrBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Runs from a subclass; _bindingComponent, _root and _localFieldCount go to ViewDataBinding
   * unchanged.
   */
  public ActivityCommonFanClubMgrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Deprecated
  public static ActivityCommonFanClubMgrBinding bind(@NonNull View root, @Nullable Object component) {
    return (ActivityCommonFanClubMgrBinding)ViewDataBinding.bind(component, root, R.layout.activity_common_fan_club_mgr);
  }

  public static ActivityCommonFanClubMgrBinding bind(@NonNull View root) {
    // Supplies the default component so callers need not pass one.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonFanClubMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonFanClubMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the library returns a subclass of this type for this layout.
    return (ActivityCommonFanClubMgrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_fan_club_mgr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonFanClubMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonFanClubMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (ActivityCommonFanClubMgrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_fan_club_mgr, null, false, component);
  }
}
