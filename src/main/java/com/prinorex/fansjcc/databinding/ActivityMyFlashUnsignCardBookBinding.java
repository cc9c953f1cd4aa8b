/*
 * Binds the views of R.layout.z0 (a MultiStatusView, a RecyclerView, a SmartRefreshLayout and a
 * TitleBarView) to typed fields, using the same inflate-then-bind steps as the other bindings
 * here. bind checks four ids in a fixed order and throws on the first one that is missing. Each
 * view is stored under exactly one field.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyFlashUnsignCardBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MultiStatusView multiStatusView;

    @NonNull
    public final TitleBarView titleBarView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Argument order differs from field order: recyclerView and smartRefreshLayout come before
     * titleBarView, to match the call in bind.
     */
    private ActivityMyFlashUnsignCardBookBinding(@NonNull LinearLayout root, @NonNull MultiStatusView multiStatusView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBarView titleBarView) {
        this.root = root;
        this.multiStatusView = multiStatusView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBarView = titleBarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityMyFlashUnsignCardBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyFlashUnsignCardBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching, so the returned view is the layout's own root. Attachment,
        // if requested, happens next and needs a non-null root.
        View view = inflater.inflate(R.layout.z0, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMyFlashUnsignCardBookBinding bind(@NonNull View rootView) {
        // The lookups run in the order Jt, PA, YA, XI. id is left at the failing one, so the
        // exception names that view.
        int id = R.id.Jt;
        MultiStatusView multiStatusView = (MultiStatusView) ViewFinder.findView(rootView, id);
        if (multiStatusView != null) {
            id = R.id.PA;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
            if (recyclerView != null) {
                id = R.id.YA;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewFinder.findView(rootView, id);
                if (smartRefreshLayout != null) {
                    id = R.id.XI;
                    TitleBarView titleBarView = (TitleBarView) ViewFinder.findView(rootView, id);
                    if (titleBarView != null) {
                        // rootView must be a LinearLayout for this cast to succeed.
                        return new ActivityMyFlashUnsignCardBookBinding((LinearLayout) rootView, multiStatusView, recyclerView, smartRefreshLayout, titleBarView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
