/*
 * Binds a layout whose ConstraintLayout root holds two SDTextView children. inflate creates the
 * view from R.layout.o9 and passes it to bind. bind looks up the two texts in order, R.id.w7 then
 * R.id.QH, and throws naming the first id that is not found.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

public final class ItemExchangeDateDayBinding implements ViewBinding {

    @NonNull
    public final SDTextView dateText;

    @NonNull
    public final SDTextView dayText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Only bind calls this, with both text views already checked to be non-null.
     */
    private ItemExchangeDateDayBinding(@NonNull ConstraintLayout root, @NonNull SDTextView dateText, @NonNull SDTextView dayText) {
        this.root = root;
        this.dateText = dateText;
        this.dayText = dayText;
    }

    @NonNull
    public static ItemExchangeDateDayBinding bind(@NonNull View view) {
        int id = R.id.w7;
        // If this lookup fails, id stays R.id.w7 and control falls through to the throw without
        // trying R.id.QH.
        SDTextView dateText = (SDTextView) ViewFinder.findChildViewById(view, id);
        if (dateText != null) {
            // id is updated before the second lookup, so a failure from here on reports R.id.QH
            // instead of R.id.w7.
            id = R.id.QH;
            SDTextView dayText = (SDTextView) ViewFinder.findChildViewById(view, id);
            if (dayText != null) {
                // The root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                return new ItemExchangeDateDayBinding((ConstraintLayout) view, dateText, dayText);
            }
        }
        // For example, a layout that has R.id.w7 but not R.id.QH reaches this line with id set to
        // R.id.QH.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemExchangeDateDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Calls the full overload with a null parent, so the root is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemExchangeDateDayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.o9, viewGroup, false);
        // When attachToParent is true and viewGroup is null, addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
