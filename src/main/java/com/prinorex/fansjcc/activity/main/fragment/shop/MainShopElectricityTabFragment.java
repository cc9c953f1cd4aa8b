/*
 * Shows one paged product list for the type code passed in the "params" argument. registerEventBus
 * reads that code into tabType and the view model; initView hands the view model the list view's
 * PagingList and builds the adapter from tabType, so the code must be read before initView runs.
 * Refresh and load-more gestures call the view model, whose results go back into the same
 * PagingList that initListener observes. initData starts the first page load.
 */
package com.prinorex.fansjcc.activity.main.fragment.shop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.ElectricityScreenAdapter;
import com.prinorex.fansjcc.databinding.FragmentShopElectricityTabBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.view.list.BaseListView;

/**
 * 购物商城-电站-子标签页
 */
public class MainShopElectricityTabFragment extends
        BaseVMFragment<FragmentShopElectricityTabBinding, MainShopElectricityViewModel>
        implements BaseListView.OnRefreshLoadMoreListener {
    public int tabType;

    @Override
    public void initView(View view) {

        // The view model writes results into this same helper, whose items list the adapter below
        // displays.
        viewModel.mRefreshDataHelper = binding.listView.getRefreshDataHelper();

        // The adapter shares the helper's item list rather than holding its own copy.
        ElectricityScreenAdapter electricityScreenAdapter = new ElectricityScreenAdapter(tabType, binding.listView.getRefreshDataHelper().getItems());
        binding.listView.bindList(this, electricityScreenAdapter, this);
        // The no-network retry button reloads from the first page, the same path as
        // pull-to-refresh.
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });
        binding.listView.setSupportAppBarScroll(true);
        RecyclerView recyclerView = binding.listView.getRecyclerView();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(electricityScreenAdapter);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.no_data_image));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.no_data_text));
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // The value is the index set by MainShopElectricityFragment.createTabFragment, in the
        // range 0 to 2.
        tabType = getArguments().getInt("params");
        // The view model turns this code into the request key.
        viewModel.type = tabType;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMore();
    }

    @Override
    public void initData() {
        super.initData();
        // 加载第一页数据
        onRefresh(binding.listView.getBinding().refreshLayout);
    }

    @Override
    public void initListener() {
        super.initListener();

        // 刷新加载更多
        viewModel.mRefreshDataHelper.observe(getViewLifecycleOwner());

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null) {
            // 页面重新可见时重新布局列表
            binding.listView.requestLayout();
        }
    }

}
