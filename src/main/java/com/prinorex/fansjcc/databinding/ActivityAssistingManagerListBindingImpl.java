/*
 * Concrete data binding for the assisting-manager list layout, with no variables and no observed
 * fields. The static table gives eight view ids the indices 1 to 8. mapBindings fills a nine-slot
 * array, with index 0 for the root, and the private constructor passes those slots to the
 * superclass in its parameter order. A synchronized dirty-flag word tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.prinorex.fansjcc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAssistingManagerListBindingImpl extends ActivityAssistingManagerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indices must match the casts in the private constructor; for example
        // manager_sd_text is slot 8, which the constructor passes first as the SDTextView.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.manager_constraint_layout, 2);
        sViewsWithIds.put(R.id.manager_text, 3);
        sViewsWithIds.put(R.id.manager_linear_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.multi_status_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.manager_sd_text, 8);
    }

    /**
     * -1 sets all bits, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll later uses 1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRoot;

    public ActivityAssistingManagerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field changed, which matches the zero field
        // count given to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private ActivityAssistingManagerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (SDTextView) views[8]
            , (ConstraintLayout) views[2]
            , (MultiStatusView) views[6]
            , (RecyclerView) views[7]
            , (SmartRefreshLayout) views[5]
            , (TitleBarView) views[1]
            , (TextView) views[3]
            , (LinearLayout) views[4]
        );
        this.mRoot = (LinearLayout) views[0];
        // Clears the root's tag before setRootTag stores this binding on root; invalidateAll then
        // queues the first pass.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
