/*
 * Shows the fire-work team ranking in a pull-to-refresh list and lets the user apply to join a
 * team from a row. The list, status view and refresh layout are all driven by the team refresh
 * helper of the shared FireWorkRankViewModel, and every reload goes through teamRefresh(). Join
 * requests go to an activity-scoped ApplyJoinViewModel, and its four LiveData results decide
 * whether a confirmation sheet, a notice, a reload or an error dialog follows. initListener
 * dereferences teamAdapter and applyJoinViewModel, so it relies on initView and registerEventBus
 * having run first.
 */
package com.prinorex.fansjcc.activity.spingacts.rank;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.prinorex.fansjcc.session.ListenerNotifier;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.FireWorkTeamRankResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.databinding.FragmentFireWorkTeamDataBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.shortdrama2.TeamRankAdapter;
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class TeamFireWorkFragment extends BaseVMFragment<FragmentFireWorkTeamDataBinding, FireWorkRankViewModel> implements OnRefreshListener, OnLoadMoreListener {
    public TeamRankAdapter teamAdapter;
    public ApplyJoinViewModel applyJoinViewModel;

    @Override
    public void initView(View view) {
        // The helper owns the item list, so the adapter is built over getItems(); rows the helper
        // loads then show up in the adapter without copying.
        viewModel.getTeamRefreshDataHelper().bindRefreshLayout(binding.refreshLayout);
        viewModel.getTeamRefreshDataHelper().setStatusView(binding.statusView);
        teamAdapter = new TeamRankAdapter(viewModel.getTeamRefreshDataHelper().getItems());
        viewModel.getTeamRefreshDataHelper().setAdapter(teamAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(teamAdapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh fetches data; paging through onLoadMore is switched off here.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        // A retry from the no-network state reloads both the team list and the top data, because
        // both may have failed together.
        binding.statusView.setNoNetRefreshClickListener(v -> {
            onRefresh(binding.refreshLayout);
            viewModel.getTopData();
        });
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // Scoping to requireActivity() makes this the same ApplyJoinViewModel instance that other
        // fragments of the host activity get, and it needs the fragment to be attached.
        applyJoinViewModel = new ViewModelProvider(requireActivity()).get(ApplyJoinViewModel.class);
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.teamRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.teamRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void initListener() {
        super.initListener();
        // When the balance manager reports a rank-list change, the team ranking is reloaded the
        // same way a pull-to-refresh would reload it.
        StarlightBalanceManager.getInstance().addListener(requireActivity(), new StarlightBalanceManager.BalanceListener() {
            @Override
            public void onBalanceChanged(String balanceText, long balance) {
                ListenerNotifier.notifyBalance(this, balanceText, balance);
            }

            @Override
            public void onRankListChanged(GetMonthRankListResponse rankList) {
                onRefresh(binding.refreshLayout);
            }
        });
        // A row's join action goes to applyJoin; the observers below use this fragment as
        // lifecycle owner, so results only arrive while it is active.
        teamAdapter.setListener(this::applyJoin);
        applyJoinViewModel.getApplyJoinResult().observe(this, this::showJoinDialog);
        applyJoinViewModel.getApplyStrJoinResult().observe(this,this::showToast);
        applyJoinViewModel.getApplyStrJoinResultSucc().observe(this,this::onApplySucceeded);
        applyJoinViewModel.getApplyStrJoinSecResult().observe(this,this::showJoinFailed);
    }

    public final void applyJoin(FireWorkTeamRankResponse teamItem) {
        // The first request passes null as the second argument; if the answer comes back through
        // getApplyJoinResult, showJoinDialog asks the user and resends the request with 1.
        applyJoinViewModel.applyForJoin(teamItem.getGroupId(), null);
    }

    /**
     * Fills the bottom sheet with the group's nickname, avatar and message; only confirming sends
     * the second request, and cancelling does nothing.
     */
    private void showJoinDialog(FansGroupNoFollowResponse dataBean) {
        DialogHelper2.showBottomSheet(requireActivity(), dataBean.getNickname(), dataBean.getAvatar(), dataBean.getMessage(), new DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                applyJoinViewModel.applyForJoin(dataBean.getGroupId(), 1);
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        });
    }

    private void showToast(String msg) {
        DialogHelper2.showNoticeDialog(requireContext(), msg);
    }

    private void onApplySucceeded(String message) {
        // The message is ignored; reloading the ranking is what shows the new join state.
        viewModel.teamRefresh();
    }

    private void showJoinFailed(String message) {
        // The title is fixed and the body is the message sent with the failed result.
        DialogHelper2.showInfoDialog(requireActivity(), "暂时无法加团", message);
    }
}
