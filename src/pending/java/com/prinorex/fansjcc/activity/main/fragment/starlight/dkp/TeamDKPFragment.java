/*
 * Shows a paged team contribution ranking and lets the user join a fan group from it. Rank data
 * comes from FanDKPViewModel through its team refresh helper, and joins go through an
 * activity-scoped ApplyJoinViewModel. Tapping a row applies to join, and a not-following reply
 * opens a confirm sheet whose callback applies again. A text reply shows a notice, and a success
 * reloads the team list. A rank-list change from StarlightBalanceManager also reloads it.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.fancontribution.TeamRankAdapter;
import androidx.lifecycle.ViewModelProvider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.databinding.FragmentFanContributionTeamDataBinding;
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class TeamDKPFragment extends BaseVMFragment<FragmentFanContributionTeamDataBinding, FanDKPViewModel> implements OnRefreshListener, OnLoadMoreListener {

    public TeamRankAdapter teamRankAdapter;
    public ApplyJoinViewModel joinViewModel;

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // Scoped to the activity, so other fragments of the same activity see the same join
        // results. initListener and JoinConfirmCallback both use it, so it must be set before
        // either runs.
        joinViewModel = new ViewModelProvider(requireActivity()).get(ApplyJoinViewModel.class);
    }

    @Override
    public void initView(View view) {
        // The refresh helper gets the layout, status view and adapter, and the adapter is built on
        // the helper's item list.
        viewModel.getTeamRefreshDataHelper().bindRefreshLayout(binding.refreshLayout);
        viewModel.getTeamRefreshDataHelper().setStatusView(binding.statusView);
        teamRankAdapter = new TeamRankAdapter(viewModel.getTeamRefreshDataHelper().getItems(), viewModel.getArgs().isIsCurrentMonth(), viewModel.getMonthRankId(), viewModel.getSex());
        viewModel.getTeamRefreshDataHelper().setAdapter(teamRankAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(teamRankAdapter);
        binding.refreshLayout.R(this);
        binding.refreshLayout.P(this);
        binding.refreshLayout.N(false);
        binding.refreshLayout.j(new ClassicsFooter(requireContext()));

        // Retry reloads the team list and also asks again for the team rank date.
        binding.statusView.setNoNetRefreshClickListener(v -> {
            onRefresh(binding.refreshLayout);
            viewModel.getFanContributionTeamRankDate();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // onBalanceChanged keeps the listener's default behaviour
        StarlightBalanceManager.getInstance().addListener(requireActivity(), new StarlightBalanceManager.BalanceListener() {
            @Override
            public void onRankListChanged(GetMonthRankListResponse response) {
                onRefresh(binding.refreshLayout);
            }
        });
        // A row tap starts an apply with a null second argument, and the three observers below
        // react to the view model's replies.
        teamRankAdapter.setOnItemClickListener(this::applyForJoinFromRank);
        joinViewModel.getApplyJoinResult().observe(this, this::showNoFollowJoinDialog);
        joinViewModel.getApplyStrJoinResult().observe(this, this::showJoinToast);
        joinViewModel.getApplyStrJoinResultSucc().observe(this, this::onJoinSucceeded);
    }

    public final void applyForJoinFromRank(@NonNull GetFanContributionTeamRankResponse response) {
        joinViewModel.applyForJoin(response.getGroupId(), null);
    }

    public final void showNoFollowJoinDialog(@NonNull FansGroupNoFollowResponse response) {
        DialogHelper2.showBottomSheet(requireActivity(),
                response.getNickname(), response.getAvatar(),
                response.getMessage(), new JoinConfirmCallback(this, response));
    }

    public final void showJoinToast(String message) {
        DialogHelper2.showNoticeDialog(requireContext(), message);
    }

    /**
     * The message is unused; any success reloads the team list.
     */
    public final void onJoinSucceeded(String message) {
        viewModel.teamRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.teamRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        // First load of the team list; later loads come from refresh, load more, joins and rank
        // changes.
        viewModel.teamRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.teamLoadMore();
    }

}
