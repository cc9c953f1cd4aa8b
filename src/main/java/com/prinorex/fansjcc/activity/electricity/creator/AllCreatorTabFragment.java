/*
 * Displays one paged, pull-to-refresh list of campaigns for the product and status in its "params"
 * argument. A filter set through updateFilter before the view model exists is kept in fields and
 * copied into the view model in registerEventBus. initView hands the list's paging helper to the
 * view model, initData starts the first load and initListener observes the helper for the view
 * lifecycle.
 */
package com.prinorex.fansjcc.activity.electricity.creator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.R;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.activity.electricity.creator.viewmodel.AllCreatorTabViewModel;
import com.prinorex.fansjcc.adapter2.CampaignAdapter;
import com.prinorex.fansjcc.data.params.AllCreatorTabParams;
import com.prinorex.fansjcc.databinding.FragmentAllCreatorTabBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.view.list.BaseListView;

public class AllCreatorTabFragment extends BaseVMFragment<FragmentAllCreatorTabBinding, AllCreatorTabViewModel> implements BaseListView.OnRefreshLoadMoreListener {
    /**
     * These hold the filter only until registerEventBus copies it into the view model.
     */
    public String fansGroupLeaderUserName;
    public String playletName;

    @Override
    public void initView(View rootView) {
        // refresh and loadMore both read this helper, so it must be set before either runs.
        viewModel.mRefreshDataHelper = binding.listView.getRefreshDataHelper();
        // The adapter shares the helper's item list and receives the tab's campaign status, which
        // must already be in viewModel.params.
        CampaignAdapter adapter = new CampaignAdapter(viewModel.params.getCampaignStatus(), binding.listView.getRefreshDataHelper().getItems());
        binding.listView.bindList(this, adapter, this);

        binding.listView.getBinding().statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // Retrying after a network failure reloads the first page with the current filter.
                onRefresh(binding.listView.getBinding().refreshLayout);
            }
        });

        binding.listView.setSupportAppBarScroll(true);
        RecyclerView recyclerView = binding.listView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        binding.listView.getBinding().statusView.setNoDataImg(getContext().getDrawable(R.drawable.status_view_no_data_img));
        binding.listView.getBinding().statusView.setNoDataMainText(getContext().getString(com.prinorex.fansjcc.R.string.all_creator_no_data));

    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // This has to run before initView, which reads the campaign status from these params.
        viewModel.params = new Gson().fromJson(getArguments().getString("params"), AllCreatorTabParams.class);
        viewModel.playletName = playletName;
        viewModel.fansGroupLeaderUserName = fansGroupLeaderUserName;
    }

    public void updateFilter(String playletName, String fansGroupLeaderUserName) {
        // A null view model means the fragment is not set up yet, so the filter is stored for
        // registerEventBus.
        if (viewModel != null) {
            viewModel.refresh(playletName, fansGroupLeaderUserName);
        } else {
            this.playletName = playletName;
            this.fansGroupLeaderUserName = fansGroupLeaderUserName;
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
    public void initData() {
        super.initData();
        // Starts the first load, using whatever filter was stored before setup.
        onRefresh(binding.listView.getBinding().refreshLayout);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tying the observation to the view lifecycle stops updates once the view is destroyed.
        viewModel.mRefreshDataHelper.observe(getViewLifecycleOwner());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requests a new layout when the tab becomes visible again.
        if (!hidden) {
            binding.listView.requestLayout();
        }
    }
}
