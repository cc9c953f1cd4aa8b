/*
 * Shows a celebrity's fan contribution boards as ViewPager2 pages, one for each (primary, sub)
 * pair in pages. The pairs are built from UserFanContributionBoardConfig and rebuilt whenever the
 * month picker changes the selected month. Page changes and picker results both call
 * refreshRankContent, which reloads the header, the stats rows and the fixed own-rank row for the
 * current pair. Those three come back through view model LiveData observed in initView. The
 * companion exposes refresh, scroll restore and check-in dialog state to the page fragments and
 * the check-in callback.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.status.MultiStatusView
import com.google.android.material.tabs.TabLayoutMediator
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanContributionBoardConfig.ContributeRankListEndpoint
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment.UserFanContributionBoardPickFragment
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment.UserFanContributionGroupRankFragment
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment.UserFanContributionPersonalRankFragment
import com.prinorex.fansjcc.data.local.FanContributionTodayData
import com.prinorex.fansjcc.databinding.ActivityUserFanContributionBinding
import com.prinorex.fansjcc.fancontribution.FanContributionTodayAdapter
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.CheckInHelper

/**
 * 艺人的粉丝贡献榜（Navigator.openUserFanDkp / openUserFanDkpRank）：上方为艺人当月贡献统计，
 * 下方按主榜/子榜分页展示个人、会员、团队榜，底部固定展示自己的名次。
 */
class UserFanDKPActivity : BaseVMActivity<ActivityUserFanContributionBinding, UserFanDKPViewModel>() {

    /** 每页对应的（主榜, 子榜） */
    private val pages = mutableListOf<Pair<Int, Int>>()
    /**
     * An index into pages. It is updated only by onPageSelected, so it may briefly point past a
     * shorter rebuilt list; the current pair getters fall back to 0 in that case.
     */
    private var currentPage = 0
    /**
     * Set by checkIn and cleared only through setCheckInDialogOpen, so repeated taps start one
     * check-in flow.
     */
    private var checkInDialogOpen = false
    private var checkInDialog: Dialog? = null
    private val statsRows = mutableListOf<FanContributionTodayData>()
    private lateinit var statsAdapter: FanContributionTodayAdapter

    override fun initView(bundle: Bundle?) {
        // Runs first because buildPages and the start tab lookup read state set from the intent.
        viewModel.initParams(intent)
        binding.firstImageView.setOnClickListener { finish() }

        statsAdapter = FanContributionTodayAdapter(statsRows)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = statsAdapter

        buildPages()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            // Packs primary into the high 32 bits and sub into the low bits, so each pair has a
            // stable id across rebuilds. For example, (2,0) gives 8589934592 and (0,1) gives 1.
            override fun getItemId(position: Int): Long =
                pages[position].let { (it.first.toLong() shl 32) or it.second.toLong() }

            // Uses the same packing as getItemId, so after a rebuild the adapter keeps fragments
            // whose pair still exists and drops the rest.
            override fun containsItem(itemId: Long): Boolean =
                pages.any { (it.first.toLong() shl 32) or it.second.toLong() == itemId }

            override fun createFragment(position: Int): Fragment {
                val (primary, sub) = pages[position]
                return if (UserFanContributionBoardConfig.endpointOf(primary, sub) == ContributeRankListEndpoint.GROUP_PAGE) {
                    UserFanContributionGroupRankFragment.newInstance(primary)
                } else {
                    UserFanContributionPersonalRankFragment.newInstance(primary, sub)
                }
            }
        }
        // Tabs are labelled by primary only, so both sub pages of primary 0 carry the same label.
        TabLayoutMediator(binding.firstTabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(UserFanContributionBoardConfig.primaryLabelRes()[pages[position].first])
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                refreshRankContent()
            }
        })
        // The caller may name a first tab (-1 = none).
        val start = pages.indexOf(viewModel.pendingInitialPrimaryTab to viewModel.pendingInitialSubTab.coerceAtLeast(0))
        // 0 is already the default page, and -1 means the requested pair is not in pages; both
        // leave the pager where it is.
        if (start > 0) {
            binding.viewPager.setCurrentItem(start, false)
        }

        viewModel.contributeActorDetail.observe(this) { detail ->
            // The actor header: avatar, name and the month's star-light total.
            ImageLoader.loadAvatar(binding.secondImageView, detail?.celebrityAvatar)
            binding.secondTextView.text = detail?.celebrityNickname.orEmpty()
            binding.thirdTextView.text = detail?.totalStarlights.orEmpty()
        }
        viewModel.contributeContributeMetric.observe(this) { metric ->
            statsRows.clear()
            // The rows are rebuilt from scratch for the current primary each time the metric
            // arrives, then the whole list is redrawn.
            statsRows.addAll(viewModel.contributionStatsRows(this, currentPrimary(), metric))
            statsAdapter.notifyDataSetChanged()
        }
        viewModel.bottomFixedRankData.observe(this) { rankData ->
            // Same row form as the rank list of the current board.
            binding.userMyDkpView.bindRankData(
                rankData,
                viewModel.args.celebrityId,
                UserFanContributionBoardConfig.rankTypeOf(currentPrimary(), currentSub()),
                UserFanContributionBoardConfig.rankSubtypeOf(currentPrimary(), currentSub())
            )
        }
        // Board and month picker: the sheet posts its choice under "user_fan_contribution_board_pick".
        binding.firstTextView.setOnClickListener {
            // The month index comes from the row whose id matches the current month rank id;
            // missing rows or no match fall back to 0.
            UserFanContributionBoardPickFragment.show(
                supportFragmentManager,
                currentPrimary(),
                (viewModel.monthRankWheelRows.value?.indexOfFirst { it.id == viewModel.getMonthRankId() } ?: 0).coerceAtLeast(0)
            )
        }
        supportFragmentManager.setFragmentResultListener("user_fan_contribution_board_pick", this) { _, result ->
            result.getString("result_month_label")?.let { binding.firstTextView.text = it }
            viewModel.applyPickerMonthRank(result.getInt("result_month_rank_id"))
            // The month may have changed between current and past, so pages is rebuilt before the
            // adapter is told about it.
            buildPages()
            binding.viewPager.adapter?.notifyDataSetChanged()
            // The picker jumps to sub 0 of the chosen primary; a primary missing from the rebuilt
            // pages leaves the current page.
            val page = pages.indexOf(result.getInt("result_primary") to 0)
            if (page >= 0) {
                binding.viewPager.setCurrentItem(page, false)
            }
            // Called directly so the content follows the new month even when the page index stays
            // the same.
            refreshRankContent()
        }
        // Loads the month rows used for the picker's starting index, then loads the rest of the
        // page.
        viewModel.loadMonthRankWheelRows()
        refreshAllData()
    }

    private fun buildPages() {
        pages.clear()
        // The natural current month gives 8 primaries and 9 pages, because primary 0 has two subs.
        // A past month gives primaries 0..5 and 7 pages.
        val primaries = if (viewModel.getSelectedMonthIsNaturalCurrent()) (0 until 8).toList()
        else UserFanContributionBoardConfig.primaryValues()
        for (primary in primaries) {
            for (sub in 0 until UserFanContributionBoardConfig.subCount(primary)) {
                pages.add(primary to sub)
            }
        }
    }

    /**
     * Both getters fall back to board 0 when currentPage is out of range.
     */
    private fun currentPrimary(): Int = pages.getOrNull(currentPage)?.first ?: 0

    private fun currentSub(): Int = pages.getOrNull(currentPage)?.second ?: 0

    /** 艺人头部、统计与底部自己的名次 */
    fun refreshRankContent() {
        // All three reloads use the pair current at call time; their results arrive later through
        // the observers.
        viewModel.getContributeActorDetail()
        viewModel.getContributeContributeMetric()
        viewModel.refreshBottomFixedContribution(currentPrimary(), currentSub())
    }

    fun refreshAllData() {
        viewModel.getFanContributionRankDate()
        refreshRankContent()
    }

    /** 签到（签到提醒弹窗的确认） */
    fun checkIn() {
        if (checkInDialogOpen) return
        checkInDialogOpen = true
        // Only the current celebrity's id and nickname from the args are passed; the callback
        // holds this activity.
        CheckInHelper.checkInIfNeeded(this, viewModel.args.celebrityId, viewModel.args.celebrityNickname, CheckInCallback(this))
    }

    companion object {
        fun bindEmptyView(statusView: MultiStatusView) {
            statusView.setNoDataMainText(statusView.context.getString(R.string.user_fan_contribution_empty))
        }

        fun refreshRankContentOf(activity: UserFanDKPActivity?) {
            activity?.refreshRankContent()
        }

        fun refreshAllDataOf(activity: UserFanDKPActivity) {
            activity.refreshAllData()
        }

        /** 回到该榜时恢复上次的滚动位置 */
        fun restoreRankScrollStateOf(viewModel: UserFanDKPViewModel, list: RecyclerView, mainTab: Int, subTab: Int) {
            // Returns early when nothing was saved for this pair. The scroll is posted, so it runs
            // after the list has laid out; a layout manager that is not linear is skipped.
            val state = viewModel.getRankScrollState(mainTab, subTab) ?: return
            list.post {
                (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(state.position, state.offset)
            }
        }

        fun setCheckInDialogOpen(activity: UserFanDKPActivity, open: Boolean) {
            activity.checkInDialogOpen = open
        }

        fun getCheckInDialog(activity: UserFanDKPActivity): Dialog? = activity.checkInDialog

        fun setCheckInDialog(activity: UserFanDKPActivity, dialog: Dialog?) {
            activity.checkInDialog = dialog
        }
    }
}
