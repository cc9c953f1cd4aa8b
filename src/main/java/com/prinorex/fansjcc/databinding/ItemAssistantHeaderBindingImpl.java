/*
 * Finds the title view by id and otherwise keeps only the dirty-flag bookkeeping that
 * ViewDataBinding expects. It holds no values to push into views. The constructor maps the views,
 * clears the root's tag, sets the root tag and schedules one rebind, and that rebind only clears
 * the flag.
 */
package com.prinorex.fansjcc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinorex.fansjcc.R;

/**
 * Concrete binding for item_assistant_header: slot 0 is the root (tag
 * "layout/item_assistant_header_0"), slot 1 the title text (id title_text). No variables.
 */
public class ItemAssistantHeaderBindingImpl extends ItemAssistantHeaderBinding {

  /**
   * Maps title_text to slot 1, so mapBindings finds the title by its id instead of by a binding
   * tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_text, 1);
  }

  private long mDirtyFlags = -1L;

  public ItemAssistantHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root, found by its layout tag, and 1 for the title text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemAssistantHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit, and hasPendingBindings reports true until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because this binding declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag and never writes titleText here, so the title's content comes from the
    // layout or from callers using the field.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
