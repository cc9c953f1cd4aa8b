/*
 * Binds the assistant-team layout through androidx data binding, with no layout variables. A
 * static table maps six view ids to indices, mapBindings collects the root and those views into an
 * array, and the private constructor hands the six views to the superclass. Pending work is kept
 * in one synchronized flag word: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.prinorex.fansjcc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAssistantTeamBindingImpl extends ActivityAssistantTeamBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is kept for the root view, so the six ids take 1 to 6 and mapBindings is asked for 7
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.team_image, 2);
        sViewsWithIds.put(R.id.team_first_text, 3);
        sViewsWithIds.put(R.id.team_second_text, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * Starts with every bit set, so a binding counts as pending before the first executeBindings;
     * any non-zero value means work is due.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mRoot;

    public ActivityAssistantTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private ActivityAssistantTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (ImageView) views[2]
            , (RecyclerView) views[6]
            , (SmartRefreshLayout) views[5]
            , (TitleBarView) views[1]
            , (TextView) views[3]
            , (TextView) views[4]
        );
        this.mRoot = (LinearLayout) views[0];
        // Drops the root's tag once mapping is done; setRootTag then links this binding to root,
        // and invalidateAll schedules the first pass.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
