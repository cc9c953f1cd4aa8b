/*
 * Binds the fragment_fire_work_personal_data layout: an SDLinearLayout root with a
 * MultiStatusView, a RecyclerView and a SmartRefreshLayout. inflate creates the tree, attaches it
 * to a parent if requested, and calls bind. bind looks up the three views by id through
 * ViewFinder.ViewFinder, casting each result. Each lookup throws its own NullPointerException with
 * the resource name as soon as a view is missing, so no labeled block is needed.
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.util.ViewFinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the personal fireworks rank tab: status view, list and refresh layout.
 */
public final class FragmentFireWorkPersonalDataBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to SDLinearLayout, so the layout must
     * start with one.
     */
    @NonNull
    public final SDLinearLayout rootView;

    @NonNull
    public final MultiStatusView statusView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private; bind calls it only after all three lookups succeed.
     */
    private FragmentFireWorkPersonalDataBinding(@NonNull SDLinearLayout rootView, @NonNull MultiStatusView statusView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentFireWorkPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFireWorkPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind expects;
        // attaching follows separately.
        View view = inflater.inflate(R.layout.fragment_fire_work_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentFireWorkPersonalDataBinding bind(@NonNull View view) {
        int id;
        id = R.id.statusView;
        // The explicit cast means a view of a different class under this id fails with a
        // ClassCastException rather than a null check.
        MultiStatusView statusView = (MultiStatusView) ViewFinder.ViewFinder(view, id);
        if (statusView == null) {
            // Throws immediately, so later lookups are skipped and the message names only this
            // first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // id is reassigned here so the exception below reports this view's resource rather than
        // the previous one.
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.ViewFinder(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.refreshLayout;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.ViewFinder(view, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Reached only when all three views were found; arguments follow the constructor's
        // declared order.
        return new FragmentFireWorkPersonalDataBinding((SDLinearLayout) view, statusView, recyclerView, refreshLayout);
    }

    /**
     * Implements ViewBinding; the narrowed SDLinearLayout return type spares callers a cast.
     */
    @Override
    @NonNull
    public SDLinearLayout getRoot() {
        return this.rootView;
    }
}
