/*
 * Binds the single TextView tvTab of an item_my_voucher_tab view whose root must be a FrameLayout.
 * inflate feeds bind, and bind throws a NullPointerException naming the id if tvTab is absent.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;

/**
 * Binds layout R.layout.item_my_voucher_tab: one tab of the voucher tabs.
 */
public final class ItemMyVoucherTabBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTab;

    private ItemMyVoucherTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. If attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_my_voucher_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyVoucherTabBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block only routes a miss to the message that names
        // R.id.tvTab.
        missingId: {
            id = R.id.tvTab;
            TextView tvTab = ViewFinder.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root passed to bind is not a
            // FrameLayout.
            return new ItemMyVoucherTabBinding((FrameLayout) rootView, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
