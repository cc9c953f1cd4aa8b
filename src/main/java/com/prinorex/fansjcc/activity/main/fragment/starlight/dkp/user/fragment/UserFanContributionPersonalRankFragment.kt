/*
 * Shows one paged contribution ranking list, chosen by a primary index and a sub index read from
 * the fragment arguments. UserFanContributionBoardConfig maps the two indices to the rank key, the
 * rank type and subtype, and the endpoint. The shared UserFanDKPViewModel writes results into
 * rankDataList, a PagingList bound to the refresh layout, the status view and the adapter.
 * Pull-to-refresh, the status view's retry click, a rise in the view model's month epoch and a
 * rank-list change from StarlightBalanceManager all reach refreshData through onRefresh. On first
 * load a saved snapshot is restored if the view model has one; otherwise fresh data is requested.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanContributionBoardConfig
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanContributionBoardConfig.ContributeRankListEndpoint
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPActivity
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPViewModel
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.databinding.FragmentUserFanContributionPersonalDataBinding
import com.prinorex.fansjcc.fancontribution.FanContributionRankAdapter
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.StarlightBalanceManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.footer.ClassicsFooter

class UserFanContributionPersonalRankFragment :
    BaseVMFragment<FragmentUserFanContributionPersonalDataBinding, UserFanDKPViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object Companion {
        private const val ARG_PRIMARY_INDEX = "arg_primary"
        private const val ARG_SUB_INDEX = "arg_sub"

        /**
         * Both indices live only in the arguments bundle, and the getters below read them on every
         * access. If the arguments or a key are missing, the index reads as 0.
         */
        fun newInstance(primaryIndex: Int, subIndex: Int) = UserFanContributionPersonalRankFragment().apply {
            arguments = bundleOf(
                ARG_PRIMARY_INDEX to primaryIndex,
                ARG_SUB_INDEX to subIndex,
            )
        }
    }

    /** 主分类 */
    private val piValue: Int get() = arguments?.getInt(ARG_PRIMARY_INDEX) ?: 0

    /** 子筛选 */
    val pi2Value: Int get() = arguments?.getInt(ARG_SUB_INDEX) ?: 0

    /**
     * Derived from piValue each time it is read, so nothing is cached.
     */
    val rankKey: String get() = UserFanContributionBoardConfig.rankKeyOf(piValue)

    /**
     * True only when the primary index is 3 and the sub index is 0. It is passed to both the
     * personal-rank refresh and the personal-rank load-more calls.
     */
    val isPersonalRankPage: Boolean
        get() = piValue == 3 && pi2Value == 0

    /**
     * The adapter gets rankDataList.items, so any change the view model makes to this list during
     * refresh, load more or snapshot restore is what the RecyclerView shows.
     */
    private val rankDataList = PagingList<GetFanContributionRankResponse.RankData>()

    /**
     * Holds the highest month-change epoch already handled. initListener seeds it from the current
     * value so that a value already present does not cause a refresh.
     */
    private var lastMonthEpoch: Int = 0

    private lateinit var adapter: FanContributionRankAdapter

    override fun initView(view: View) {
        rankDataList.bindRefreshLayout(binding.refreshLayout)
        rankDataList.setStatusView(binding.statusView)
        UserFanDKPActivity.bindEmptyView(binding.statusView)
        // The month flag, the month rank id, sex, celebrity id and the rank type and subtype are
        // evaluated once here, when the adapter is built.
        adapter = FanContributionRankAdapter(
            rankDataList.items,
            viewModel.getSelectedMonthIsNaturalCurrent(),
            viewModel.getMonthRankId(),
            viewModel.getSex(),
            viewModel.args.celebrityId,
            UserFanContributionBoardConfig.rankTypeOf(piValue, pi2Value),
            UserFanContributionBoardConfig.rankSubtypeOf(piValue, pi2Value)
        )
        rankDataList.setAdapter(adapter)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding.statusView.setNoNetRefreshClickListener {
            // For indices 0/0 the retry also reloads the month data, as initData does, and then
            // refreshes the list.
            if (piValue == 0 && pi2Value == 0) {
                viewModel.getFanContributionRankDate()
            }
            onRefresh(binding.refreshLayout)
        }
    }

    override fun isSharedViewModel(): Boolean {
        return true
    }

    fun refreshData() {
        UserFanDKPActivity.refreshRankContentOf(activity as? UserFanDKPActivity)
        // VIP_PAGE uses the VIP refresh. Every other endpoint uses the personal-rank refresh,
        // which also gets isPersonalRankPage.
        when (UserFanContributionBoardConfig.endpointOf(piValue, pi2Value)) {
            ContributeRankListEndpoint.VIP_PAGE -> viewModel.contributeVipRankPageRefresh(
                rankDataList,
                rankKey,
                piValue,
                pi2Value
            )

            else -> viewModel.contributePersonalRankPageRefresh(
                rankDataList,
                rankKey,
                isPersonalRankPage,
                piValue,
                pi2Value
            )
        }
    }

    fun loadMoreRankData() {
        // Uses the same endpoint split as refreshData, so refresh and load more for one pair of
        // indices go to the same kind of view model call.
        when (UserFanContributionBoardConfig.endpointOf(piValue, pi2Value)) {
            ContributeRankListEndpoint.VIP_PAGE -> viewModel.contributeVipRankPageLoadMore(
                rankDataList,
                rankKey,
                piValue,
                pi2Value
            )

            else -> viewModel.contributePersonalRankPageLoadMore(
                rankDataList,
                rankKey,
                isPersonalRankPage,
                piValue,
                pi2Value
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreRankData()
    }

    override fun initData() {
        super.initData()
        if (piValue == 0 && pi2Value == 0) {
            viewModel.getFanContributionRankDate()
        }
        // If a snapshot is restored, only the scroll position is restored and no request is made.
        // refreshData runs only when nothing is restored.
        if (viewModel.restorePersonalRankSnapshot(rankDataList, piValue, pi2Value)) {
            UserFanDKPActivity.restoreRankScrollStateOf(viewModel, binding.recyclerView, piValue, pi2Value)
        } else {
            refreshData()
        }
    }

    override fun initListener() {
        super.initListener()
        lastMonthEpoch = viewModel.rankMonthChangedEpoch.value ?: 0
        // 仅在月份切换序号增大时刷新
        val monthObserver =
            Observer<Int?> { month ->
                if (month == null) return@Observer
                // Epochs at or below the last handled one are ignored. For example, if the epoch
                // is 4 when the observer is set up, the first delivery of 4 is skipped, and a
                // later 5 refreshes and stores 5.
                if (month <= lastMonthEpoch) return@Observer
                lastMonthEpoch = month
                onRefresh(binding.refreshLayout)
            }
        viewModel.rankMonthChangedEpoch.observe(viewLifecycleOwner, monthObserver)

        // The listener is registered against the activity. Only rank-list changes refresh this
        // page; balance changes do nothing here.
        StarlightBalanceManager.getInstance().addListener(
            requireActivity(),
            object : StarlightBalanceManager.BalanceListener {
                override fun onBalanceChanged(balanceText: String?, balance: Long) {
                }

                override fun onRankListChanged(response: GetMonthRankListResponse) {
                    onRefresh(binding.refreshLayout)
                }
            }
        )
    }
}
