/*
 * Shows one primary group's paged team contribution ranking inside the fan DKP screen, using
 * UserFanDKPViewModel for loading, snapshots and the selected month. initView ties the PagingList
 * to the refresh layout, status view and TeamRankAdapter. Refresh and load-more requests go to the
 * view model with a board key derived from the primary group. initData either restores a saved
 * snapshot and scroll position or starts a fresh load. initListener reloads on month changes,
 * rank-list changes and successful join applications, and sends item clicks to ApplyJoinViewModel,
 * whose replies it shows as dialogs.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanContributionBoardConfig
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPActivity
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPViewModel
import androidx.core.os.bundleOf
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.databinding.FragmentUserFanContributionTeamDataBinding
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.fancontribution.TeamRankAdapter
import androidx.lifecycle.ViewModelProvider
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.StarlightBalanceManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter

class UserFanContributionGroupRankFragment : BaseVMFragment<FragmentUserFanContributionTeamDataBinding, UserFanDKPViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    lateinit var adapter: TeamRankAdapter
    /**
     * Holds the rows and paging state; the adapter is built on its items list, so both read the
     * same list.
     */
    private val teamRankLiveData = PagingList<GetFanContributionTeamRankResponse>()
    private lateinit var applyJoinViewModel: ApplyJoinViewModel
    override fun isSharedViewModel(): Boolean = true

    /**
     * The last month-change epoch acted on; initListener seeds it with the value already held, so
     * that value alone causes no second load.
     */
    private var lastRankMonthEpoch = 0

    /**
     * Falls back to 0 when there are no arguments or the key is absent; 0 also sets the adapter's
     * boolean flag below.
     */
    fun getPrimaryGroup(): Int = arguments?.getInt("arg_primary_group") ?: 0

    override fun registerEventBus() {
        super.registerEventBus()
        // Taken from the activity scope, so its results outlive this fragment's view and may
        // already be held when observing starts.
        applyJoinViewModel = ViewModelProvider(requireActivity()).get(ApplyJoinViewModel::class.java)
    }

    override fun initView(view: View) {
        teamRankLiveData.bindRefreshLayout(binding.refreshLayout)
        teamRankLiveData.setStatusView(binding.statusView)
        UserFanDKPActivity.bindEmptyView(binding.statusView)

        // For example, group 2 picks R.string.wl, while groups 0 and 1 pick R.string.vm.
        val emptyTipsResId = if (getPrimaryGroup() == 2) {
            R.string.wl
        } else {
            R.string.vm
        }
        // Month flags, rank id and sex are read once here; later month changes reload rows but do
        // not rebuild the adapter.
        adapter = TeamRankAdapter(
            teamRankLiveData.items,
            viewModel.getSelectedMonthIsNaturalCurrent(),
            viewModel.getMonthRankId(),
            viewModel.getSex(),
            getPrimaryGroup() == 0,
            emptyTipsResId,
        )
        teamRankLiveData.setAdapter(adapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))

        // Retry from the no-network state first asks for the ranking date and then reloads the
        // first page.
        binding.statusView.setNoNetRefreshClickListener {
            viewModel.getFanContributionTeamRankDate()
            onRefresh(binding.refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A safe cast is used, so when the host is not UserFanDKPActivity the activity-side
        // refresh gets null.
        UserFanDKPActivity.refreshRankContentOf(activity as? UserFanDKPActivity)
        viewModel.contributeGroupRankPageRefresh(
            teamRankLiveData,
            UserFanContributionBoardConfig.getBoardKey(getPrimaryGroup()),
            getPrimaryGroup(),
        )
    }

    /**
     * Uses the same board key and group as onRefresh, so the next page continues the list that
     * refresh started.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.contributeGroupRankPageLoadMore(
            teamRankLiveData,
            UserFanContributionBoardConfig.getBoardKey(getPrimaryGroup()),
            getPrimaryGroup(),
        )
    }

    override fun initData() {
        super.initData()
        // A false result means no snapshot exists for this group, so a full load runs; otherwise
        // only the saved scroll position is restored.
        if (!viewModel.restoreGroupRankSnapshot(teamRankLiveData, getPrimaryGroup())) {
            onRefresh(binding.refreshLayout)
        } else {
            UserFanDKPActivity.restoreRankScrollStateOf(viewModel, binding.recyclerView, getPrimaryGroup(), 0)
        }
    }

    override fun initListener() {
        super.initListener()
        lastRankMonthEpoch = viewModel.rankMonthChangedEpoch.value ?: 0
        // Reload only when the selected month epoch has advanced
        viewModel.rankMonthChangedEpoch.observe(viewLifecycleOwner) { monthEpoch ->
            if (monthEpoch == null) return@observe
            // Example: seeded at 3, a replayed 3 is ignored, while 4 triggers a refresh and
            // becomes the new baseline.
            if (monthEpoch <= lastRankMonthEpoch) return@observe
            lastRankMonthEpoch = monthEpoch
            onRefresh(binding.refreshLayout)
        }

        // Balance changes are ignored; only a changed month rank list reloads this ranking.
        StarlightBalanceManager.getInstance().addListener(requireActivity(), object : StarlightBalanceManager.BalanceListener {
            override fun onBalanceChanged(balanceText: String?, balance: Long) {
            }

            override fun onRankListChanged(response: GetMonthRankListResponse?) {
                onRefresh(binding.refreshLayout)
            }
        })

        // A tap sends the row's group id with null; the confirm path below resends it with 1.
        adapter.setOnItemClickListener { data ->
            applyJoinViewModel.applyForJoin(data.groupId, null)
        }

        // A value already held on observing is replayed from an earlier view, so that first
        // delivery is skipped.
        var skipJoinReplay = applyJoinViewModel.applyJoinResult.value != null
        // Example: if a result is already held, the first delivery is dropped and only the next
        // new result opens the bottom sheet.
        applyJoinViewModel.applyJoinResult.observe(viewLifecycleOwner) { data ->
            if (skipJoinReplay) {
                skipJoinReplay = false
                return@observe
            }
            DialogHelper2.showBottomSheet(
                requireActivity(),
                data?.nickname,
                data?.avatar,
                data?.message,
                object : DialogCallback {
                    override fun onConfirm(dialog: Dialog) {
                        dialog.dismiss()
                        // The same group id is resent with 1 after confirmation.
                        applyJoinViewModel.applyForJoin(data?.groupId, 1)
                    }

                    override fun onCancel(dialog: Dialog) {}
                }
            )
        }
        // Same replay skip as above, applied to the text result shown in a notice dialog.
        var skipMsgReplay = applyJoinViewModel.applyStrJoinResult.value != null
        applyJoinViewModel.applyStrJoinResult.observe(viewLifecycleOwner) { msg ->
            if (skipMsgReplay) {
                skipMsgReplay = false
                return@observe
            }
            DialogHelper2.showNoticeDialog(requireContext(), msg)
        }
        // No replay is skipped here, so a value already held reloads the list once when observing
        // starts.
        applyJoinViewModel.applyStrJoinResultSucc.observe(viewLifecycleOwner) {
            onRefresh(binding.refreshLayout)
        }
    }

    companion object {
        /**
         * Stores the group under the key that getPrimaryGroup reads back.
         */
        fun newInstance(primaryGroup: Int): UserFanContributionGroupRankFragment {
            return UserFanContributionGroupRankFragment().apply {
                arguments = bundleOf(
                    "arg_primary_group" to primaryGroup,
                )
            }
        }
    }
}
