/*
 * Shows one paged, refreshable voucher list for the type passed in its "params" argument, backed
 * by MyVoucherViewModel. The list view's refresh helper is handed to the view model, and refresh
 * and load-more gestures are forwarded to the view model's refresh and loadMore. initData starts
 * the first load, and the status view's no-network button refreshes the same way.
 */
package com.prinorex.fansjcc.activity.voucher.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.R;
import com.prinorex.fansjcc.activity.voucher.viewmodel.MyVoucherViewModel;
import com.prinorex.fansjcc.adapter2.VoucherAdapter;
import com.prinorex.fansjcc.databinding.FragmentMyVoucherTabBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.view.list.BaseListView;

public class MyVoucherTabFragment extends BaseVMFragment<FragmentMyVoucherTabBinding, MyVoucherViewModel> implements BaseListView.OnRefreshLoadMoreListener {

    public Integer type;

    @Override
    public void initView(View view) {
        // The view model works through this helper and initListener later observes it, so this
        // assignment has to come before initListener.
        viewModel.mRefreshDataHelper = binding.listView.getRefreshDataHelper();
        // VoucherAdapter wraps the helper's item list, and bindList links that same adapter with
        // this fragment as its refresh and load-more listener.
        VoucherAdapter mAdapter = new VoucherAdapter(binding.listView.getRefreshDataHelper().getItems());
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
        type = getArguments().getInt("params");
        // Bundle.getInt returns 0 when "params" was never stored, so a missing type selects 0; a
        // negative value leaves viewModel.type as it was.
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
        // Fetches the first page on start; the RefreshLayout argument goes unused by onRefresh.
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
        // Lays the list out again whenever the fragment is shown after being hidden.
        if (!hidden) {
            binding.listView.requestLayout();
        }
    }
}
