/*
 * Declares the typed fields for a data-binding layout: seven nested item bindings plus header,
 * icon, text, button, list container and title bar views. A concrete subclass fills the fields
 * when ViewDataBinding builds it for R.layout.j. Every bind and inflate overload that takes no
 * component passes DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one.
 * That overload calls into ViewDataBinding and casts the result, and the cast fails if the layout
 * is tied to another binding class.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityAssistantApplicationDetailBinding extends ViewDataBinding {
  @NonNull
  public final SDTextView footerText;

  @NonNull
  public final Button actionButton;

  /**
   * Each item field is the binding of an included layout; that layout's own views are reached
   * through it.
   */
  @NonNull
  public final ItemAssistantApplicationDetailBinding item1;

  @NonNull
  public final ItemAssistantApplicationDetailBinding item2;

  @NonNull
  public final ItemAssistantApplicationDetailBinding item3;

  @NonNull
  public final ItemAssistantApplicationDetailBinding item4;

  @NonNull
  public final ItemAssistantApplicationDetailBinding item5;

  @NonNull
  public final ItemAssistantApplicationDetailBinding item6;

  @NonNull
  public final ItemAssistantApplicationDetailBinding item7;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SDTextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  /**
   * Public so the subclass can call it. _localFieldCount sets how many observable local fields the
   * base class tracks, and the other arguments are taken from the subclass's mapped view array.
   */
  public ActivityAssistantApplicationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SDTextView footerText, Button actionButton,
      ItemAssistantApplicationDetailBinding item1, ItemAssistantApplicationDetailBinding item2,
      ItemAssistantApplicationDetailBinding item3, ItemAssistantApplicationDetailBinding item4,
      ItemAssistantApplicationDetailBinding item5, ItemAssistantApplicationDetailBinding item6,
      ItemAssistantApplicationDetailBinding item7, ImageView icon1, ImageView icon2,
      LinearLayout contentLayout, TitleBarView titleBar, TextView statusText, SDTextView priceText,
      TextView nameText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.actionButton = actionButton;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.statusText = statusText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.dateText = dateText;
  }

  @Deprecated
  public static ActivityAssistantApplicationDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding class registered for R.layout.j, so the view should
    // be the root of a view tree inflated from that layout.
    return (ActivityAssistantApplicationDetailBinding)ViewDataBinding.bind(component, view, R.layout.j);
  }

  public static ActivityAssistantApplicationDetailBinding bind(@NonNull View view) {
    // The default component is DataBindingUtil's global one, which is null unless one has been
    // set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssistantApplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the standard inflate signature and supplies the global component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantApplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.j into root as attachToRoot says, then builds the binding
    // for the result.
    return (ActivityAssistantApplicationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssistantApplicationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantApplicationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves the root detached, with no layout params from a
    // parent.
    return (ActivityAssistantApplicationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j, null, false, component);
  }
}
