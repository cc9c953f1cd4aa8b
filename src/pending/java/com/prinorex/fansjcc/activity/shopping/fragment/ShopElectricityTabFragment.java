/*
 * Shows one paged list of power campaign items, and the "params" argument decides which list type
 * it holds. Pull-to-refresh and load-more call the view model. The view model also gets the list
 * view's refresh data helper, whose data list backs the adapter. initObserver binds the helper
 * that initView assigns, so it relies on initView running first. initData starts the first load.
 */
package com.prinorex.fansjcc.activity.shopping.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bochk.saildesign.adapter.ElectricityListAdapter;
import com.bochk.saildesign.listener.OnViewClickListener;
import com.bochk.saildesign.rb.f;
import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.shopping.viewmodel.ShopElectricityViewModel;
import com.prinorex.fansjcc.databinding.FragmentShopElectricityTabBinding;
import com.prinorex.fansjcc.view.list.BaseListView;

public class ShopElectricityTabFragment extends BaseVMFragment<FragmentShopElectricityTabBinding, ShopElectricityViewModel> implements BaseListView.RefreshListener{
    /**
     * Holds 0, 1 or 2, as set by ShopElectricityFragment. It is also passed to the adapter.
     */
    public int tabType;

    @Override
    public void onRefresh(@NonNull f refreshLayout) {
        viewModel.refresh();
    }

    @Override
    public void onLoadMore(@NonNull f refreshLayout) {
        viewModel.loadMore();
    }

    @Override
    public void initParams() {
        super.initParams();
        // Every fragment that ShopElectricityFragment creates carries this key. A Bundle without
        // the key would return 0.
        tabType = getArguments().getInt("params");
        viewModel.type = tabType;
    }

    @Override
    public void initData() {
        super.initData();
        // The first load reuses the pull-to-refresh path.
        onRefresh(binding.refreshListView.getBinding().refreshLayout);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.mRefreshDataHelper.bindLifecycle(getViewLifecycleOwner());
    }

    @Override
    public void initView(View view) {
        // The view model gets the same helper whose data list is passed to the adapter below, so
        // data it loads fills that list.
        viewModel.mRefreshDataHelper = binding.refreshListView.getRefreshDataHelper() ;
        ElectricityListAdapter adapter = new ElectricityListAdapter(tabType, binding.refreshListView.getRefreshDataHelper().getDataList());
        binding.refreshListView.setup(this, adapter, this);
        // The no-network retry runs the same refresh as a pull-down.
        binding.refreshListView.getBinding().statusView.setNoNetRefreshClickListener(new OnViewClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(binding.refreshListView.getBinding().refreshLayout);
            }
        });
        binding.refreshListView.setSupportAppBarScroll(true);

        RecyclerView recyclerView = binding.refreshListView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        binding.refreshListView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.ic_no_data));
        binding.refreshListView.getBinding().statusView.setNoDataMainText(getContext().getString(R.string.shop_electricity_no_data));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requests a new layout of the list only when the tab becomes visible.
        if(!hidden){
            binding.refreshListView.requestLayout();
        }
    }
}
