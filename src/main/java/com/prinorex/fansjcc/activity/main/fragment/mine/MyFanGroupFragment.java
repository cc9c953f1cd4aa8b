/*
 * Shows the user's own fans groups and the recommended groups in two lists, each with its own
 * adapter and status view. MainViewModel delivers both lists and their errors as LiveData, and the
 * DKP detail view loads alongside them. Joining goes through a fragment-scoped ApplyJoinViewModel,
 * whose dialogs and success result are observed here. A successful join, a pull to refresh or a
 * no-network retry all call loadData, which reloads all three sources together.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.adapter2.FansGroupAdapter;
import com.prinorex.fansjcc.data.response.FansGroupItems;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.databinding.FragmentMyFanGroupBinding;
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Mine tab "fans groups" page: the DKP summary, the user's own fans groups and the recommended
 * ones. A row opens the group; the button of a recommended group applies to join it.
 */
public class MyFanGroupFragment extends BaseVMFragment<FragmentMyFanGroupBinding, MainViewModel> {

    public FansGroupAdapter myGroupAdapter;
    public FansGroupAdapter recommendAdapter;
    public ApplyJoinViewModel teamVM;
    public final List<FansGroupItems> myGroups = new ArrayList<>();
    public final List<FansGroupItems> recommendGroups = new ArrayList<>();

    @Override
    public void initView(View view) {
        // The provider is keyed to this fragment, so the join state lives as long as the fragment,
        // not the activity.
        teamVM = new ViewModelProvider(this).get(ApplyJoinViewModel.class);

        myGroupAdapter = new FansGroupAdapter(myGroups);
        myGroupAdapter.setOnJoinClickListener(this::openGroup);
        myGroupAdapter.setOnItemClickListener(this::openGroup);
        binding.feedList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.feedList.setAdapter(myGroupAdapter);

        recommendAdapter = new FansGroupAdapter(recommendGroups);
        recommendAdapter.setOnJoinClickListener(this::openGroup);
        recommendAdapter.setOnItemClickListener(this::applyJoin);
        binding.memberList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.memberList.setAdapter(recommendAdapter);

        // Both status views and the pull to refresh reload all three sources, not just the failing
        // list.
        binding.feedStatus.setNoNetRefreshClickListener(v -> loadData());
        binding.memberStatus.setNoNetRefreshClickListener(v -> loadData());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // Both lists come complete in one load, so paging is switched off and only pull to refresh
        // applies.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.detail.observeViewModel(getViewLifecycleOwner());
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every result ends the refresh spinner, including an empty list, so the spinner cannot
        // stay open.
        viewModel.myListLive.observe(getViewLifecycleOwner(), list -> {
            binding.refreshLayout.finishRefresh();
            myGroupAdapter.setItems(list);
            // The count shown is the size of myGroups read after the adapter was given the new
            // list.
            binding.countText.setText(String.valueOf(myGroups.size()));
            binding.feedStatus.onSuccess(myGroups);
        });
        // The message text is not shown. The status view receives the current list, so it can
        // decide between keeping the old rows and showing the failure state.
        viewModel.errorMyMessage.observe(getViewLifecycleOwner(), msg -> {
            binding.refreshLayout.finishRefresh();
            binding.feedStatus.onFail(myGroups);
        });
        viewModel.recomandLive.observe(getViewLifecycleOwner(), list -> {
            recommendAdapter.setItems(list);
            binding.memberStatus.onSuccess(recommendGroups);
        });
        // A failure of the recommended list does not touch the refresh spinner; only the
        // own-groups callbacks finish it.
        viewModel.errorRecomandMessage.observe(getViewLifecycleOwner(), msg -> binding.memberStatus.onFail(recommendGroups));
        // A join that needs the actor followed first asks for confirmation, then resends with 1.
        teamVM.getApplyJoinResult().observe(getViewLifecycleOwner(), this::showJoinDialog);
        teamVM.getApplyStrJoinResult().observe(getViewLifecycleOwner(), msg -> DialogHelper2.showNoticeDialog(requireContext(), msg));
        teamVM.getApplyStrJoinSecResult().observe(getViewLifecycleOwner(), msg -> DialogHelper2.showNoticeDialog(requireContext(), msg));
        // A successful application reloads everything so membership changes show in both lists.
        teamVM.getApplyStrJoinResultSucc().observe(getViewLifecycleOwner(), msg -> loadData());
    }

    /**
     * The dialog listener receives both the fragment and the response, so a confirmed dialog can
     * send the join again for the same group.
     */
    public final void showJoinDialog(FansGroupNoFollowResponse response) {
        DialogHelper2.showBottomSheet(requireActivity(), response.getNickname(), response.getAvatar(),
                response.getMessage(), new JoinGroupDialogListener(this, response));
    }

    /**
     * Each of the three calls is made on every refresh; none depends on the result of another.
     */
    public final void loadData() {
        viewModel.loadUserFansTeams(true);
        viewModel.loadRecommendedTeams(false);
        binding.detail.loadDkpData();
    }

    public final Unit openGroup(FansGroupItems item) {
        FansTeamDetailActivity.launch(requireContext(), item.getId());
        return Unit.INSTANCE;
    }

    /**
     * A row without an id is ignored; the second argument to applyForJoin is null on this first
     * attempt.
     */
    public final Unit applyJoin(FansGroupItems item) {
        if (item.getId() != null) {
            teamVM.applyForJoin(item.getId(), null);
        }
        return Unit.INSTANCE;
    }
}
