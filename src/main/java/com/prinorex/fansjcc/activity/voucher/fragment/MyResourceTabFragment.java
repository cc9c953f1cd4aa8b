/*
 * Shows one paged, refreshable list of resource entries for the status code passed in its "params"
 * argument, backed by MyResourceViewModel. The list view's refresh helper is handed to the view
 * model, and refresh and load-more gestures are forwarded to the view model's refresh and
 * loadMore. initData triggers the first refresh, and the status view's no-network button refreshes
 * as well.
 */
package com.prinorex.fansjcc.activity.voucher.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.R;
import com.prinorex.fansjcc.activity.voucher.viewmodel.MyResourceViewModel;
import com.prinorex.fansjcc.adapter2.VoucherResourceAdapter;
import com.prinorex.fansjcc.databinding.FragmentMyVoucherTabBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.view.list.BaseListView;

public class MyResourceTabFragment extends BaseVMFragment<FragmentMyVoucherTabBinding, MyResourceViewModel> implements BaseListView.OnRefreshLoadMoreListener {

    public Integer type;

    @Override
    public void initView(View view) {
        // The view model works through this helper and initListener later observes it, so this
        // assignment has to happen before initListener runs.
        viewModel.mRefreshDataHelper = binding.listView.getRefreshDataHelper();
        // The adapter is built over the item list of the same helper that is handed to the view
        // model.
        VoucherResourceAdapter mAdapter = new VoucherResourceAdapter(binding.listView.getRefreshDataHelper().getItems());
        binding.listView.bindList(this, mAdapter, this);
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });

        binding.listView.setSupportAppBarScroll(true);
        RecyclerView recyclerView = binding.listView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.status_view_no_data_img));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(com.prinorex.fansjcc.R.string.list_no_data_text));
    }


    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // Bundle.getInt yields 0 when no "params" key was stored, so a missing type selects 0;
        // only a negative code leaves viewModel.type unchanged.
        type = getArguments().getInt("params");
        if (type >= 0)
            viewModel.type = type;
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
        // Loads the first page without any user gesture; onRefresh ignores its RefreshLayout
        // argument.
        onRefresh(binding.listView.getBinding().refreshLayout);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.mRefreshDataHelper.observe(getViewLifecycleOwner());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Lays the list out again each time the fragment is shown after being hidden.
        if (!hidden) {
            binding.listView.requestLayout();
        }
    }
}
