/*
 * Declares the data-binding contract for one label/value row: its two text views and the label and
 * value strings it shows. Inflation and bind go through ViewDataBinding with the default binding
 * component for layout d8, and the library supplies the concrete binding. The setters are
 * abstract, so the subclass can mark the changed text as dirty and schedule the rebind that copies
 * the string into its view.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinorex.fansjcc.R;

/**
 * Data-binding base for item_assistant_application_detail (R.layout.d8): one label/value row of an
 * assistant application; the two texts show the label and value variables.
 */
public abstract class ItemAssistantApplicationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Read back by getLabel; the subclass setter writes it and requests the rebind that puts it into
   * labelText.
   */
  @Bindable
  protected String mLabel;

  /**
   * Read back by getValue; setValue writes it before valueText is updated on the next rebind.
   */
  @Bindable
  protected String mValue;

  protected ItemAssistantApplicationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static ItemAssistantApplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot straight to the library, unlike the view-binding classes, which inflate
    // detached and add the view themselves.
    return (ItemAssistantApplicationDetailBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.d8, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssistantApplicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAssistantApplicationDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated d8 layout that still carries its data-binding tags,
    // or no binding can be built.
    return (ItemAssistantApplicationDetailBinding) ViewDataBinding.bind(
        DataBindingUtil.getDefaultComponent(), view, R.layout.d8);
  }
}
