/*
 * Wraps a view tree without any child lookups: the root LinearLayout is stored both as rootView
 * and as tabsLayout, so bind succeeds for any non-null LinearLayout root.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinorex.fansjcc.R;

public final class IncludeAggregatedSearchTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Always the same object as rootView, because bind passes one view for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout tabsLayout;

    private IncludeAggregatedSearchTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabsLayout) {
        this.rootView = rootView;
        this.tabsLayout = tabsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAggregatedSearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAggregatedSearchTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.w7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAggregatedSearchTabsBinding bind(@NonNull View rootView) {
        // This explicit check takes the place of child lookups; a null root throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only check on the root's type; a root that is not a LinearLayout throws
        // ClassCastException.
        LinearLayout tabsLayout = (LinearLayout) rootView;
        return new IncludeAggregatedSearchTabsBinding(tabsLayout, tabsLayout);
    }
}
