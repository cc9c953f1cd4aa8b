/*
 * Keeps a bit mask of which texts are stale and copies mLabel and mValue into their views when the
 * library runs executeBindings. Each setter stores its string, sets its bit under the object lock
 * and requests a rebind. executeBindings reads and clears the mask in one locked step, then
 * updates only the views whose own bit or the full-rebind bit is set.
 */
package com.prinorex.fansjcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for item_assistant_application_detail: slot 0 is the root (tag
 * "layout/item_assistant_application_detail_0"), slots 1 and 2 the label and value texts (tags
 * "binding_1", "binding_2"). Bit 0x1 is the label, 0x2 the value, 0x4 the full rebind.
 */
public class ItemAssistantApplicationDetailBindingImpl extends ItemAssistantApplicationDetailBinding {

  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with the
   * full-rebind bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemAssistantApplicationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Scans three slots by binding tag; no include info and no id map are passed, so the label and
    // value views are found by their tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemAssistantApplicationDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    // Returns false for every id, so generic variable setting never reaches label or value; only
    // setLabel and setValue do.
    return false;
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setValue(@Nullable String value) {
    this.mValue = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reads and clears the mask under the lock, so a setter that runs during the update sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is the label bit plus the full-rebind bit. After setLabel alone the mask is 0x1: 0x1 &
    // 0x5 updates the label, while 0x1 & 0x6 is 0, so the value text is left as it is.
    if ((dirtyFlags & 0x5L) != 0) {
      labelText.setText(mLabel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      valueText.setText(mValue);
    }
  }
}
