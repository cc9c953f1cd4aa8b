/*
 * Builds a generic list screen around the common list layout. initBinding inflates that layout,
 * takes the inner list binding and the paging helper from its list view, and puts any header or
 * footer view into the inner containers. initView then connects the subclass adapter to the list
 * view, with or without pull-to-refresh, and shows the title bar. Subclasses must supply
 * getAdapter and may override the header, footer and refresh hooks. initView reads fields that
 * initBinding assigns, so initBinding has to run first.
 */
package com.prinorex.fansjcc.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseActivity;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ActivityCommonListBinding;
import com.prinorex.fansjcc.databinding.ViewBaseListBinding;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.view.list.BaseListView;

/**
 * Passes itself to the list view as the refresh and load-more listener.
 */
public abstract class BaseListActivity<T> extends BaseActivity<ActivityCommonListBinding> implements BaseListView.OnRefreshLoadMoreListener {
    public PagingList<T> refreshHelper;
    public ViewBaseListBinding listBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The same adapter and listener are passed on both paths; overriding isRefreshEnabled to
        // false only changes which bind method is used.
        if (isRefreshEnabled()) {
            binding.listView.bindList(this, getAdapter(), this);
        } else {
            binding.listView.bindWithoutRefresh(this, getAdapter(), this);
        }
        listBinding.titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initBinding() {
        View view = LayoutInflater.from(this).inflate(R.layout.x, null, false);
        binding = ActivityCommonListBinding.bind(view);

        // The inner list layout is child 0 of listView, and the flTitle and flViewContainer slots
        // used below exist only through this binding.
        listBinding = ViewBaseListBinding.bind(binding.listView.getChildAt(0));
        refreshHelper = binding.listView.getRefreshDataHelper();
        View headerView = createHeaderView();
        // The default header and footer hooks return null, so nothing is added unless a subclass
        // overrides them.
        if (headerView != null) {
            listBinding.flTitle.addView(headerView);
        }
        View footerView = createFooterView();
        if (footerView != null) {
            listBinding.flViewContainer.addView(footerView);
        }
        setContentView(binding.getRoot());
    }

    public View createHeaderView() {
        return null;
    }

    public View createFooterView() {
        return null;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public abstract RecyclerView.Adapter getAdapter();

    @Override
    public boolean isLightStatusBar() {
        return true;
    }
}
