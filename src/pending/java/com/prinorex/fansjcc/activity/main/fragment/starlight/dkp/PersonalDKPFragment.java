/*
 * Personal tab of the fan contribution screen. It connects the view model's personal PagingList to
 * a pull-to-refresh layout, a status view and a vertical RecyclerView. It then turns refresh,
 * load-more, retry and rank-list-change events into view-model requests.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.databinding.FragmentFanContributionPersonalDataBinding;
import com.prinorex.fansjcc.fancontribution.FanContributionRankAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.ListenerNotifier;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class PersonalDKPFragment extends BaseVMFragment<FragmentFanContributionPersonalDataBinding, FanDKPViewModel> implements OnRefreshListener, OnLoadMoreListener {

    public FanContributionRankAdapter adapter;

    @Override
    public void initView(View view) {
        // The fragment's own refresh and load-more handlers only call the view model; updating
        // these views with the results is left to the PagingList bound here.
        viewModel.getPersonalRefreshDataHelper().bindRefreshLayout(binding.refreshLayout);

        viewModel.getPersonalRefreshDataHelper().setStatusView(binding.statusView);

        // The adapter is built over the PagingList's own items list and then handed back to it by
        // setAdapter below. R.drawable.I6 and the 0 pass straight to the adapter.
        adapter = new FanContributionRankAdapter(
                viewModel.getPersonalRefreshDataHelper()
                        .getItems(),
                viewModel.getArgs().isIsCurrentMonth(),
                viewModel.getMonthRankId(),
                viewModel.getSex(),
                viewModel.getArgs().getCelebrityId(), R.drawable.I6, 0);
        viewModel.getPersonalRefreshDataHelper().setAdapter(adapter);
        binding.recyclerView
                .setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView
                .setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this);

        binding.refreshLayout.setOnLoadMoreListener(this);

        // Load-more starts disabled, and nothing in this fragment turns it back on.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));

        binding.statusView.setNoNetRefreshClickListener(this::reload);
    }


    /**
     * The status view's retry repeats both first-load requests: header data, then page one.
     */
    private void reload(View view) {
        viewModel.getFanContributionRankDate();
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


    /**
     * Issues the same pair of requests as reload.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.getFanContributionRankDate();
        viewModel.personalRefresh();
    }

    /**
     * This fragment never calls initParams. getArgs and getMonthRankId therefore only hold values
     * if the view model it receives is the one the activity already filled.
     */
    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Registered against the host activity. A rank-list change re-runs the first-page request.
        // Balance changes are forwarded with the anonymous listener itself as the source, not the
        // fragment.
        StarlightBalanceManager.getInstance().addListener(requireActivity(), new StarlightBalanceManager.BalanceListener() {
            @Override
            public void onBalanceChanged(String balanceText, long balance) {
                ListenerNotifier.notifyBalance(this, balanceText, balance);
            }

            @Override
            public void onRankListChanged(GetMonthRankListResponse data) {
                onRefresh(binding.refreshLayout);
            }
        });
    }
}
