/*
 * Shows one tab of campaign records as a paged list driven by PGRecordViewModel. registerEventBus
 * reads the "params" argument and turns it into the view model's type. initView gives the list
 * view's refresh helper to the view model and builds a CampaignAdapter over that helper's items,
 * so pages the view model loads show up in this list. The adapter takes params when it is built,
 * so registerEventBus must run first or the adapter gets 0. Pull-to-refresh, load-more and the
 * no-network retry all hand off to the view model.
 */
package com.prinorex.fansjcc.activity.electricity.record.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.R;
import com.prinorex.fansjcc.activity.electricity.record.PGRecordViewModel;
import com.prinorex.fansjcc.adapter2.CampaignAdapter;
import com.prinorex.fansjcc.databinding.FragmentPgRecordTabBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.view.list.BaseListView;

public class PGRecordFragment extends BaseVMFragment<FragmentPgRecordTabBinding, PGRecordViewModel> implements BaseListView.OnRefreshLoadMoreListener {

    /**
     * Tab selector copied from the fragment arguments; it stays 0 until registerEventBus runs.
     */
    public int params;

    @Override
    public void initView(View rootView) {
        // The view model keeps this same helper, so the results it delivers fill the item list
        // that the adapter below is built over.
        viewModel.mRefreshDataHelper = binding.listView.getRefreshDataHelper();

        final CampaignAdapter adapter = new CampaignAdapter(params,binding.listView.getRefreshDataHelper().getItems());
        binding.listView.bindList(this, adapter, this);
        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The retry button takes the same path as a pull-to-refresh gesture.
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });
        binding.listView.setSupportAppBarScroll(true);
        RecyclerView recyclerView = binding.listView.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.status_view_no_data_img));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(com.prinorex.fansjcc.R.string.record_empty_text));

    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments bundle, or this line throws
        // NullPointerException; a missing "params" key reads as 0.
        params = arguments.getInt("params");
        // For example, params 3 gives type 1, and any other value, such as 0 or 1, gives type 2.
        if (params == 3) {
            viewModel.type = 1;
        } else {
            viewModel.type = 2;
        }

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
    public void initListener() {
        super.initListener();
        // This needs mRefreshDataHelper to have been set in initView already, and it ties the
        // helper to the view's lifecycle rather than the fragment's.
        viewModel.mRefreshDataHelper.observe(getViewLifecycleOwner());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the list is asked to measure and
        // lay out again.
        if (!hidden) {
            binding.listView.requestLayout();
        }
    }
}
