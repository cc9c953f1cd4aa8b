/*
 * Declares the data-binding class for a section title row and exposes its single title text.
 * inflate and bind delegate to ViewDataBinding with the default component and the
 * item_assistant_header layout. The concrete subclass pulls the title view out of its slot array
 * and passes it to the constructor.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinorex.fansjcc.R;

/**
 * Data-binding base for item_assistant_header: the title row above a section of the assistant team
 * list.
 */
public abstract class ItemAssistantHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Holds the same TextView as titleText, since both fields are set from the one argument.
   */
  @NonNull
  public final TextView z;

  protected ItemAssistantHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.z = titleText;
  }

  @NonNull
  public static ItemAssistantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot to the library directly, so when it is true the library attaches the row
    // to root.
    return (ItemAssistantHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_assistant_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAssistantHeaderBinding bind(@NonNull View view) {
    // The view must carry this layout's data-binding root tag for the library to build the
    // binding.
    return (ItemAssistantHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.item_assistant_header);
  }
}
