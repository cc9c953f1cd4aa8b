/*
 * The personal tab of the ranking screen: a refreshable, paged list of users. It uses the
 * activity's shared FireWorkRankViewModel, so it works on the same PagingList and personal
 * LiveData that the activity observes. Pull-to-refresh, load-more and the retry button all call
 * into the view model. initData requests the header counts and the first page.
 */
package com.prinorex.fansjcc.activity.spingacts.rank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.databinding.FragmentFireWorkPersonalDataBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.shortdrama2.PersonalFireWorkAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class PersonalFireWorkFragment extends BaseVMFragment<FragmentFireWorkPersonalDataBinding, FireWorkRankViewModel> implements  OnRefreshListener, OnLoadMoreListener {
    public PersonalFireWorkAdapter adapter;
    @Override
    public void initView(View rootView) {
        // The helper gets the refresh layout, status view and adapter before any request is made,
        // so the first result has views to update.
        viewModel.getPersonalRefreshDataHelper().bindRefreshLayout(binding.refreshLayout);
        viewModel.getPersonalRefreshDataHelper().setStatusView(binding.statusView);
        // The adapter is built over the helper's item list and also registered with the helper.
        adapter = new PersonalFireWorkAdapter(viewModel.getPersonalRefreshDataHelper().getItems());
        viewModel.getPersonalRefreshDataHelper().setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        // Retry also re-requests the header counts, since both requests are issued on start.
        binding.statusView.setNoNetRefreshClickListener(v -> onRetryRefresh(v));
    }

    @Override
    public boolean isSharedViewModel() {
        // Returning true makes viewModel the activity's instance, so it uses the args parsed by
        // the activity's initParams.
        return true;
    }

    private void onRetryRefresh(View v) {
        viewModel.getTopData();
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.personalRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.personalLoadMore();
    }

    @Override
    public void initData() {
        super.initData();
        // Only this fragment requests the header counts that feed the activity's getTopData
        // observer.
        viewModel.getTopData();
        viewModel.personalRefresh();
    }
}
