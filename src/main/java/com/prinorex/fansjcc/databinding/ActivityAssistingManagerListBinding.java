/*
 * Declares the abstract data-binding class for the assisting-manager list layout. Eight final
 * fields hold the views, set once by the constructor, which a concrete subclass calls with views
 * it has already found. The static factories either bind an existing view tree or inflate the
 * layout. Every path ends in a ViewDataBinding helper keyed by
 * R.layout.activity_assisting_manager_list, and the result is cast to this type. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.prinorex.fansjcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.TitleBarView;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import androidx.databinding.DataBindingUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAssistingManagerListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final MultiStatusView multiStatusView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SDTextView sdTextView;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The view arguments arrive with sdTextView first, ahead of the layouts, so a caller must
     * follow this parameter order rather than the field order; localeFieldCount goes straight to
     * ViewDataBinding as its count of observed fields.
     */
    public ActivityAssistingManagerListBinding(Object bindingComponent, View root, int localeFieldCount, SDTextView sdTextView, ConstraintLayout constraintLayout, MultiStatusView multiStatusView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBarView titleBar, TextView textView, LinearLayout linearLayout) {
        super(bindingComponent, root, localeFieldCount);
        this.constraintLayout = constraintLayout;
        this.multiStatusView = multiStatusView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.sdTextView = sdTextView;
        this.titleBar = titleBar;
        this.textView = textView;
        this.linearLayout = linearLayout;
    }

    @Deprecated
    public static ActivityAssistingManagerListBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Binds an already inflated root against this layout id, so root must hold this layout's
        // views; the result is cast to this type.
        return (ActivityAssistingManagerListBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.activity_assisting_manager_list);
    }

    public static ActivityAssistingManagerListBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistingManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistingManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAssistingManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout, using root for layout parameters and attaching only when
        // attachToRoot is true, then binds the result with the given component.
        return (ActivityAssistingManagerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_assisting_manager_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAssistingManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated tree stays detached and takes no
        // layout parameters from a parent.
        return (ActivityAssistingManagerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_assisting_manager_list, null, false, bindingComponent);
    }
}
