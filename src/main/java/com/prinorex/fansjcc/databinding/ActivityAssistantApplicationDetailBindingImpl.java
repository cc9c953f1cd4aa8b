/*
 * Builds the concrete binding for an application-detail layout. It maps the view tree once into a
 * 19-slot array and passes the slots to the base constructor, including seven nested item bindings
 * from included layouts. mDirtyFlags keeps one bit per observed local field plus 0x80 for a full
 * pass, and is read and written under this object's lock. invalidateAll sets the full-pass bit and
 * invalidates every item, so the next executeBindings writes a label and value into each item
 * before running each item's own pending bindings. hasPendingBindings reports work if this object
 * or any item has any left.
 */
package com.prinorex.fansjcc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;

public class ActivityAssistantApplicationDetailBindingImpl extends ActivityAssistantApplicationDetailBinding {

    /**
     * Only slot 1 has includes: seven copies of the same item layout, whose bindings are stored in
     * slots 2 to 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found by id instead of by binding tag; these entries fill slots 9 to 18.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending before the first invalidateAll(). Bits 0x1
     * to 0x40 are local fields 0 to 6, and 0x80 is the full rebind that writes the item labels.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped array, the top of the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Slot 1, the view whose includes fill the seven item slots.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    static {
        // 19 slots: 0 for the root, 1 for the include parent, 2 to 8 for the includes and 9 to 18
        // for the id views. This count must equal the one given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"item_assistant_application_detail", "item_assistant_application_detail", "item_assistant_application_detail", "item_assistant_application_detail", "item_assistant_application_detail", "item_assistant_application_detail", "item_assistant_application_detail"},
                        new int[] {2, 3, 4, 5, 6, 7, 8},
                        new int[] {R.layout.d8, R.layout.d8, R.layout.d8, R.layout.d8, R.layout.d8, R.layout.d8, R.layout.d8});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.XI, 9);
        sViewsWithIds.put(R.id.yf, 10);
        sViewsWithIds.put(R.id.rR, 11);
        sViewsWithIds.put(R.id.ij, 12);
        sViewsWithIds.put(R.id.SO, 13);
        sViewsWithIds.put(R.id.uT, 14);
        sViewsWithIds.put(R.id.mO, 15);
        sViewsWithIds.put(R.id.hp, 16);
        sViewsWithIds.put(R.id.F1, 17);
        sViewsWithIds.put(R.id.T1, 18);
    }

    public ActivityAssistantApplicationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views and nested bindings by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAssistantApplicationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields and matches cases 0 to 6 in onFieldChange. The item slots
        // are not in name order: item1 is slot 4, item2 slot 3, item3 slot 2, and item4 to item7
        // are slots 5, 8, 7, 6.
        super(bindingComponent, root, 7
            , (SDTextView) bindings[17]
            , (Button) bindings[18]
            , (com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) bindings[4]
            , (com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) bindings[3]
            , (com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) bindings[2]
            , (com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) bindings[5]
            , (com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) bindings[8]
            , (com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) bindings[7]
            , (com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[16]
            , (com.dataeye.design.widget.TitleBarView) bindings[9]
            , (TextView) bindings[15]
            , (SDTextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            );
        // Links each item binding to this one, so a rebind an item requests is routed through this
        // binding's pass.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        setContainedBinding(this.item4);
        setContainedBinding(this.item5);
        setContainedBinding(this.item6);
        setContainedBinding(this.item7);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Marks everything dirty immediately, so the first executeBindings() pass writes the item labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: any pending field bits are replaced by 0x80, which still
            // counts as pending and covers a full pass.
            mDirtyFlags = 0x80L;
        }
        // Each item is invalidated as well, so its own views are rewritten when its bindings next
        // run.
        item3.invalidateAll();
        item2.invalidateAll();
        item1.invalidateAll();
        item4.invalidateAll();
        item7.invalidateAll();
        item6.invalidateAll();
        item5.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this object's flags under the lock first; the items are checked afterwards,
            // outside the lock, and the first pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item7.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int associatedId) {
        // Local field n goes to a marker that sets bit 1 << n, so field 5 sets 0x20. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return markItem0Dirty((com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) object, associatedId);
            case 1 :
                return markItem1Dirty((com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) object, associatedId);
            case 2 :
                return markItem2Dirty((com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) object, associatedId);
            case 3 :
                return markItem3Dirty((com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) object, associatedId);
            case 4 :
                return markItem4Dirty((com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) object, associatedId);
            case 5 :
                return markItem5Dirty((com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) object, associatedId);
            case 6 :
                return markItem6Dirty((com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding) object, associatedId);
        }
        return false;
    }

    /**
     * Sets bit 0x20 only when associatedId is 0, the id data binding uses for a change to the
     * whole object. Any other id returns false and sets no bit.
     */
    public final boolean markItem5Dirty(com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding item5, int associatedId) {
        if (associatedId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean markItem4Dirty(com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding item4, int associatedId) {
        if (associatedId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean markItem6Dirty(com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding item6, int associatedId) {
        if (associatedId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean markItem1Dirty(com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding item1, int associatedId) {
        if (associatedId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean markItem3Dirty(com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding item3, int associatedId) {
        if (associatedId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean markItem2Dirty(com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding item2, int associatedId) {
        if (associatedId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 sets the lowest bit, 0x1. After a call with associatedId 0, hasPendingBindings
     * returns true until the next executeBindings clears the flags.
     */
    public final boolean markItem0Dirty(com.prinorex.fansjcc.databinding.ItemAssistantApplicationDetailBinding item0, int associatedId) {
        if (associatedId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-pass bit reaches this block. A pass started only by item bits, for example
        // 0x8 from markItem3Dirty, skips it and just runs the nested bindings below.
        if ((dirtyFlags & 0x80L) != 0) {
                // Labels are read from string resources through the root's resources on each full
                // pass; the values are fixed text.
                this.item1.setLabel(getRoot().getResources().getString(R.string.c0));
                this.item1.setValue("2025-07-02 11:57");

                this.item2.setLabel(getRoot().getResources().getString(R.string.d0));
                this.item2.setValue("78/100");

                this.item3.setLabel(getRoot().getResources().getString(R.string.e0));
                this.item3.setValue("铁粉4");

                this.item4.setLabel(getRoot().getResources().getString(R.string.f0));
                this.item4.setValue("48天");

                this.item5.setLabel(getRoot().getResources().getString(R.string.g0));
                this.item5.setValue("48天");

                this.item6.setLabel(getRoot().getResources().getString(R.string.h0));
                this.item6.setValue("48天");

                this.item7.setLabel(getRoot().getResources().getString(R.string.i0));
                this.item7.setValue("48天");
        }
        // Runs on every pass whatever bits were set, so values handed to the items above can reach
        // their views in the same pass.
        ViewDataBinding.executeBindingsOn(this.item3);
        ViewDataBinding.executeBindingsOn(this.item2);
        ViewDataBinding.executeBindingsOn(this.item1);
        ViewDataBinding.executeBindingsOn(this.item4);
        ViewDataBinding.executeBindingsOn(this.item7);
        ViewDataBinding.executeBindingsOn(this.item6);
        ViewDataBinding.executeBindingsOn(this.item5);
    }

}
