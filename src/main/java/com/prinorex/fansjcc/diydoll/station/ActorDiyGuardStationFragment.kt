/*
 * Shows a celebrity's doll guard station: a paged doll grid with a preview overlay and batch
 * refresh, two statistic cards, and two rank lists that can be switched and grown with a "load
 * more" footer. initData asks the view model to load by the celebrity id argument, and the
 * observer from initListener sends each response through handleStationResponse to the stats, empty
 * state, grid sizing, refresher and rank state. Rank state is kept per type (list, own entry,
 * display limit), and refreshRankList rebuilds the adapter from whichever type is selected. Batch
 * refresh stops on pause and while the preview asks for a pause, and restarts only when both have
 * ended. A bottom bar is toggled from the rank section's position inside the scroll view.
 */
package com.prinorex.fansjcc.diydoll.station

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.utils.TextBoldUtils
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.params.HomePageParams
import com.prinorex.fansjcc.data.response.DiyDollGuardRankItem
import com.prinorex.fansjcc.data.response.DiyDollGuardStationDoll
import com.prinorex.fansjcc.data.response.DiyDollGuardStationResp
import com.prinorex.fansjcc.databinding.FragmentActorDiyGuardStationBinding
import com.prinorex.fansjcc.Aa.DiyDollDialogs
import com.prinorex.fansjcc.diydoll.guard2.AtlasUnlockPreviewDialog
import com.prinorex.fansjcc.diydoll.guard2.DiyDollGuardRankAdapter
import com.prinorex.fansjcc.diydoll.guard2.DollGuardStationGrid
import com.prinorex.fansjcc.diydoll.guard2.EmptyPageChecker
import com.prinorex.fansjcc.diydoll.guard2.GridRefreshController
import com.prinorex.fansjcc.diydoll.guard2.RankTypeHelper
import com.prinorex.fansjcc.idcard.IdCardLauncher
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UrlRouter

/**
 * 明星的 DIY 玩偶守护驻地页：
 * - 玩偶网格、批量刷新与玩偶预览
 * - 活跃 / 长期守护两个排行榜，点击底部加载更多
 * - 空状态展示
 * - 页面暂停时停止批量刷新，恢复时重新开始
 */
class ActorDiyGuardStationFragment :
    BaseVMFragment<FragmentActorDiyGuardStationBinding, ActorDiyGuardStationViewModel>() {

    /**
     * These three helpers are created in initView and set to null in onDestroyView, so every use
     * goes through a safe call.
     */
    private var bubbleController: AtlasUnlockPreviewDialog? = null
    private var gridController: DollGuardStationGrid? = null
    private var batchRefresher: GridRefreshController? = null
    /**
     * Set by the preview's visibility callback; onResume reads it so that resuming the page does
     * not restart refresh while the preview still wants it paused.
     */
    private var refreshPaused = false

    /** 排行榜适配器（懒加载） */
    private val rankAdapter by lazy {
        // Lives on the fragment rather than the view, so the same adapter instance is attached
        // again to the RecyclerView after the view is recreated.
        DiyDollGuardRankAdapter(
            itemClickListener = ::onRankItemClick,
            footerClickListener = ::onRankFooterClick,
        )
    }

    /** 我的排行榜数据 */
    private var currentMyRank: DiyDollGuardRankItem? = null
    /**
     * The user's own entry per rank type, worked out in updateRankData and put at the head of the
     * shown list by refreshRankList.
     */
    private var myActiveRank: DiyDollGuardRankItem? = null
    private var myLongTermRank: DiyDollGuardRankItem? = null
    /**
     * Last applied bottom-bar state; updateBottomBarVisibility only touches views when the
     * computed state differs from it.
     */
    private var bottomBarVisible = false

    /**
     * Bottom padding given to infoLayout while the bottom bar is visible, against 16dp otherwise.
     */
    private val footerHeight: Int by lazy {
        SDDisplayHelper.dpToPx(72)
    }
    /** 排行榜数据（最多 99 条） */
    private var currentRanks: List<DiyDollGuardRankItem> = emptyList()
    /**
     * Both lists are cut to 99 items when a response arrives.
     */
    private var activeRanks: List<DiyDollGuardRankItem> = emptyList()
    private var longTermRanks: List<DiyDollGuardRankItem> = emptyList()

    /**
     * Picks which list, own entry and limit the selector methods below return.
     */
    private var rankType: DiyDollGuardStationRankType = RankTypeHelper.getDefaultType()

    /**
     * Number of rows shown per rank type: it starts at 10, grows by 10 for each footer click and
     * is capped at 99.
     */
    private var activeRankLimit = 10
    private var longTermRankLimit = 10

    companion object {
        /** 打开个人主页时选中的 Tab */
        private const val MY_DOLL_TAB = 8

        /**
         * Stores the id under the same "celebrity_id" key that initData reads back; a null id is
         * stored and passed on as is.
         */
        @JvmStatic
        fun newInstance(celebrityId: String?) = ActorDiyGuardStationFragment().apply {
            arguments = Bundle().apply { putString("celebrity_id", celebrityId) }
        }
    }

    override fun initView(view: View) {
        // 统计卡片与空状态文案
        binding.statCardSecond.labelView.setText(R.string.diy_guard_station_daily_active)
        binding.statCardFirst.labelView.setText(R.string.diy_guard_station_total_guard)
        binding.emptyFirst.emptyText.setText(R.string.diy_guard_station_empty_dolls)
        binding.emptySecond.emptyText.setText(R.string.diy_guard_station_empty_rank)

        // 玩偶预览浮层
        bubbleController = AtlasUnlockPreviewDialog(
            overlayContainer = binding.loadingFrame,
            layoutInflater = layoutInflater,
            lifecycleOwner = viewLifecycleOwner,
            onUnlockConfirm = ::openOwnerHome,
            onVisibilityChanged = ::onRefreshPausedChanged,
        )

        // Must be assigned before the refresher below, which takes it with a non-null assertion.
        gridController = DollGuardStationGrid(
            gridHost = binding.topFrame,
            recyclerView = binding.firstRecycler,
            bubbleOverlay = binding.bottomFrame,
            onDollClick = ::onDollItemClick,
        )
        batchRefresher = GridRefreshController(
            gridHost = gridController!!,
            btnRefresh = binding.contentLayout,
            refreshIcon = binding.emptyIcon,
            refreshLoading = binding.loadingView,
            lifecycleOwner = viewLifecycleOwner,
        )

        // Nested scrolling is turned off so the list moves with the outer NestedScrollView and
        // does not scroll on its own.
        binding.secondRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.secondRecycler.adapter = rankAdapter
        binding.secondRecycler.isNestedScrollingEnabled = false

        // Each tappable view goes through setThrottledClick, with a handler that receives the
        // view.
        binding.titleText.setThrottledClick { onViewCabinetClick(it) }
        binding.footerLayout.setThrottledClick { onActiveTabClick(it) }
        binding.actionLayout.setThrottledClick { onLongTermTabClick(it) }
        binding.guardStationIcon.setThrottledClick { onRankRulesClick(it) }

        // Styles the tabs for the initial rank type before any data arrives.
        updateTabStyles()

        binding.scrollView.setOnScrollChangeListener(::onContentScroll)
        // Posted so the first bottom-bar check runs after layout; before that the rank section has
        // zero height and the check returns early.
        binding.toolbarLayout.post(::postBottomBarUpdateOnStart)
    }

    override fun initData() {
        super.initData()

        val celebrityId = arguments?.getString("celebrity_id")
        // A missing argument gives a null id, which is still passed to the view model.
        viewModel.loadStation(celebrityId)

        // 重置分页状态
        activeRankLimit = 10
        longTermRankLimit = 10
    }

    override fun initListener() {
        // Bound to the view lifecycle, so the observer is removed with the view and added again on
        // recreation.
        viewModel.station.observe(viewLifecycleOwner, ::handleStationResponse)
    }

    /** 页面暂停时停止批量刷新 */
    override fun onPause() {
        // Stopped before super.onPause so no refresh tick runs after the page has paused.
        batchRefresher?.stop()
        super.onPause()
    }

    /** 页面恢复时，若预览未要求暂停，则重新开始批量刷新 */
    override fun onResume() {
        super.onResume()
        if (!refreshPaused) {
            batchRefresher?.start()
        }
    }

    /**
     * Example: the preview opens (true), refresh stops and the flag is set; it closes (false)
     * while resumed, so the flag clears and refresh starts; a repeated false with the flag already
     * clear does nothing.
     */
    private fun onRefreshPausedChanged(paused: Boolean) {
        if (paused) {
            refreshPaused = true
            batchRefresher?.stop()
        } else {
            if (refreshPaused) {
                refreshPaused = false
                // When not resumed only the flag is cleared, and the next onResume starts refresh.
                if (isResumed) batchRefresher?.start()
            }
        }
    }

    override fun onDestroyView() {
        // The preview is released before its reference is dropped so its overlay does not outlive
        // the view.
        bubbleController?.release()
        bubbleController = null
        gridController = null
        batchRefresher = null
        refreshPaused = false
        bottomBarVisible = false
        super.onDestroyView()
    }

    private fun onDollItemClick(doll: DiyDollGuardStationDoll) {
        // A doll without a preview URL resolves to an empty string and the tap is ignored.
        val previewUrl = doll.resolveAnimPreviewUrl() ?: ""
        if (previewUrl.isEmpty()) return
        bubbleController?.showPreview(previewUrl, doll.declaration, doll.ownerUserId)
    }

    private fun onRankItemClick(item: DiyDollGuardRankItem) {
        // The owner id is trimmed, so a blank id also ends the click.
        val ownerUserId = item.ownerUserId?.trim() ?: ""
        if (ownerUserId.isEmpty()) return
        val context = context ?: return
        // Tapping one's own entry opens the own cabinet route instead of a home page.
        if (LoginManager.getInstance().isCurrentUser(ownerUserId)) {
            UrlRouter.getInstance().route(context, "diy_doll_mine_cabinet", null)
            return
        }
        val params = HomePageParams(ownerUserId, null)
        // Other users' home pages open on the doll tab.
        params.tab = MY_DOLL_TAB
        Navigator.openHomePage(context, params)
    }

    private fun handleStationResponse(resp: DiyDollGuardStationResp?) {
        // A null response still updates every section: counts show as 0 and lists become empty.
        updateStatsText(resp?.dailyActiveDolls, resp?.totalGuardDolls)
        val pages = resp?.dollPages ?: emptyList()
        updateEmptyState(pages)
        updateGridLayout(pages)
        // Called after the grid has been resized for the new pages.
        batchRefresher?.onPagesLoaded(pages)
        updateRankData(resp)
    }

    /**
     * Run once through the post in initView.
     */
    private fun postBottomBarUpdateOnStart() = updateBottomBarVisibility()

    private fun openOwnerHome(ownerUserId: String) {
        activity?.let { IdCardLauncher.openBySerial(it, ownerUserId) }
    }

    private fun onViewCabinetClick(view: View) {
        UrlRouter.getInstance().route(requireContext(), "diy_doll_mine_cabinet", null)
    }

    /**
     * Tab clicks go through switchRankType, which ignores the tab that is already selected.
     */
    private fun onActiveTabClick(view: View) = switchRankType(DiyDollGuardStationRankType.ACTIVE)
    private fun onLongTermTabClick(view: View) = switchRankType(DiyDollGuardStationRankType.LONG_TERM)
    private fun onRankRulesClick(view: View) = openRankRules()
    private fun onContentScroll(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        updateBottomBarVisibility()

    /**
     * Posted from refreshRankList so the check sees the list's new height after layout.
     */
    private fun postBottomBarUpdate() = updateBottomBarVisibility()

    /**
     * These four selectors share one rule: ACTIVE maps to the active fields, any other type to the
     * long-term fields.
     */
    private fun getCurrentMyRank(): DiyDollGuardRankItem? {
        return if (rankType == DiyDollGuardStationRankType.ACTIVE) myActiveRank else myLongTermRank
    }

    private fun getCurrentLimit(): Int {
        return if (rankType == DiyDollGuardStationRankType.ACTIVE) activeRankLimit else longTermRankLimit
    }

    private fun getCurrentRankList(): List<DiyDollGuardRankItem> {
        return if (rankType == DiyDollGuardStationRankType.ACTIVE) activeRanks else longTermRanks
    }

    private fun setRankLimit(limit: Int) {
        if (rankType == DiyDollGuardStationRankType.ACTIVE) activeRankLimit = limit else longTermRankLimit = limit
    }

    private fun switchRankType(type: DiyDollGuardStationRankType) {
        // Limits are not reset on a switch, so a list that was expanded keeps its length when its
        // tab is picked again.
        if (rankType == type) return
        rankType = type
        updateTabStyles()
        refreshRankList()
    }

    /** 从接口返回的排行和榜单中确定当前登录用户的排行数据。 */
    private fun findMyRank(
        payloadMyRank: DiyDollGuardRankItem?,
        ranks: List<DiyDollGuardRankItem>,
    ): DiyDollGuardRankItem? {
        val info = LoginManager.getInstance().getCurrentUser()
        // The current user's id can be null when no user is returned, and is passed to findOwnRank
        // that way.
        return RankTypeHelper.findOwnRank(payloadMyRank, ranks, info?.userId)
    }

    /**
     * 打开排行榜规则提示弹窗
     */
    private fun openRankRules() {
        DiyDollDialogs.showStationRankRules(requireContext())
    }

    /**
     * 更新底部工具栏的显示状态
     */
    private fun updateBottomBarVisibility() {
        val scroll = binding.scrollView
        val rankSection = binding.toolbarLayout

        // 排行区尚未完成布局时跳过计算
        if (rankSection.height == 0) return

        // The drawing rect of the rank section is moved into the scroll view's coordinates so its
        // top can be compared with the scroll view's height.
        val bounds = Rect()
        rankSection.getDrawingRect(bounds)
        scroll.offsetDescendantRectToMyCoords(rankSection, bounds)

        // 判断排行区顶部是否已进入可视区域
        val shouldShowBottom = bounds.top <= scroll.height - scroll.paddingBottom

        // 状态未变化时跳过更新
        if (shouldShowBottom == bottomBarVisible) return
        // Example: scroll height 1600 px, bottom padding 0, section top 1500 gives true; a top of
        // 1700 gives false.
        bottomBarVisible = shouldShowBottom

        // 同步底部工具栏和渐变遮罩的可见性
        binding.listContainer.visibility = if (shouldShowBottom) View.VISIBLE else View.GONE
        // The divider follows the same state as the bottom bar container.
        binding.headerDivider.visibility = if (shouldShowBottom) View.VISIBLE else View.GONE

        // 底部工具栏出现时，预留相应的底部内边距
        binding.infoLayout.setPadding(
            binding.infoLayout.paddingLeft,
            binding.infoLayout.paddingTop,
            binding.infoLayout.paddingRight,
            if (shouldShowBottom) footerHeight else SDDisplayHelper.dpToPx(16),
        )
    }

    /**
     * 根据守护玩偶数据页动态更新网格高度
     */
    private fun updateGridLayout(pages: List<List<DiyDollGuardStationDoll>>) {
        // 统计总玩偶数量
        val totalCount = pages.sumOf { it.size }
        // Rows follow the last page when there are at most 16 dolls, else 4; for example one page
        // of 6 gives (6 + 3) / 4 = 2 rows, 216dp high, while 20 dolls give 4 rows, 432dp.
        val lastPage = pages.lastOrNull()

        // 计算网格行数（每行 4 个）
        val rows = when {
            totalCount <= 16 -> {
                val lastPageSize = lastPage?.size ?: 0
                (lastPageSize + 3) / 4
            }
            else -> 4
        }

        // Each row counts as 108dp, so itemSize is the height of the doll rows only.
        val itemSize = SDDisplayHelper.dpToPx(rows * 108)
        val cloudHeight = SDDisplayHelper.dpToPx(80)

        val gridHost = binding.topFrame
        // The host gets 80dp of top padding and an equal negative top margin, so it reaches up
        // over the content above by that much, and turning clipping off lets children draw there.
        gridHost.setPadding(0, cloudHeight, 0, 0)
        gridHost.clipToPadding = false
        gridHost.clipChildren = false

        (gridHost.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ).let { params ->
            params.height = itemSize + cloudHeight
            params.topMargin = -cloudHeight
            gridHost.layoutParams = params
        }

        (binding.firstRecycler.layoutParams as FrameLayout.LayoutParams).let {
            // The recycler keeps only the rows' height and sits at the bottom, below the padded
            // strip.
            it.height = itemSize
            it.gravity = Gravity.BOTTOM
            binding.firstRecycler.layoutParams = it
        }

        (binding.bottomFrame.layoutParams as FrameLayout.LayoutParams).let {
            // The bubble overlay covers the rows plus the padded strip, also pinned to the bottom.
            it.height = itemSize + cloudHeight
            it.gravity = Gravity.BOTTOM
            binding.bottomFrame.layoutParams = it
        }

        gridHost.requestLayout()
    }

    /**
     * 更新空状态视图的显示状态
     */
    private fun updateEmptyState(pages: List<List<DiyDollGuardStationDoll>>) {
        // When every page is empty the grid and the refresh button are hidden and the empty view
        // is shown.
        val isEmpty = EmptyPageChecker.areAllPagesEmpty(pages)
        // 根据数据是否为空来控制玩偶空状态视图的显示
        binding.emptyFirst.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // 数据为空时隐藏网格视图和换一批按钮
        binding.topFrame.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.contentLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * 从响应数据中提取并更新排行榜数据
     */
    private fun updateRankData(resp: DiyDollGuardStationResp?) {
        // 获取长期排行榜数据
        longTermRanks = resp?.longTermRank.orEmpty().take(99)
        // 获取活跃排行榜数据
        activeRanks = resp?.activeRank.orEmpty().take(99)

        // 确定当前用户在两个榜单中的排名信息
        myLongTermRank = findMyRank(resp?.myRank, longTermRanks)
        // Each list pairs with its own response field: myRank for long-term, myActiveRank for
        // active.
        myActiveRank = findMyRank(resp?.myActiveRank, activeRanks)
        refreshRankList()
    }

    /**
     * 更新排行榜标签的样式
     */
    private fun updateTabStyles() {
        // 判断当前是否为活跃榜标签
        val isActiveTab = rankType == DiyDollGuardStationRankType.ACTIVE
        // 根据标签状态设置文字颜色
        binding.statusText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isActiveTab) R.color.diy_guard_tab_selected else R.color.diy_guard_tab_normal
            )
        )
        // The two tabs are styled as opposites: statusText and leftDivider mark the active tab,
        // hintText and rightDivider the long-term tab.
        binding.statusText.setTextBold(if (isActiveTab) TextBoldUtils.TEXT_BOLD_BOLD else TextBoldUtils.TEXT_BOLD_REGULAR)
        // 根据标签状态显示/隐藏活跃榜指示器
        binding.leftDivider.visibility = if (isActiveTab) View.VISIBLE else View.INVISIBLE

        // 根据标签状态设置文字颜色
        binding.hintText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isActiveTab) R.color.diy_guard_tab_normal else R.color.diy_guard_tab_selected
            )
        )
        binding.hintText.setTextBold(if (isActiveTab) TextBoldUtils.TEXT_BOLD_REGULAR else TextBoldUtils.TEXT_BOLD_BOLD)
        // 根据标签状态显示/隐藏长期榜指示器
        binding.rightDivider.visibility = if (isActiveTab) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 更新统计数据文本显示
     */
    private fun updateStatsText(dailyActiveDolls: Int?, totalGuardDolls: Int?) {
        // 日活跃玩偶数
        binding.statCardSecond.valueView.text = formatCount(dailyActiveDolls)
        // 总守护玩偶数
        binding.statCardFirst.valueView.text = formatCount(totalGuardDolls)
    }

    /**
     * 格式化数字为相应的显示文本
     */
    private fun formatCount(value: Int?): String {
        // A null count is shown as 0.
        return NumberFormatter.formatCount(value ?: 0)
    }

    /**
     * 加载更多排行榜数据
     */
    private fun onRankFooterClick() {
        // 计算新的显示上限
        val newLimit = (getCurrentLimit() + 10).coerceAtMost(99)
        // Example: a limit of 10 becomes 20, and one of 90 becomes 99 rather than 100; at 99 it
        // stays at 99.
        setRankLimit(newLimit)

        // 如果当前列表不足以显示新的上限，且还有更多数据可加载，则调用加载接口
        if (newLimit > getCurrentRankList().size && viewModel.hasMore(rankType)) {
            // Loading more happens only when the new limit passes the local list and the view
            // model reports more; the list is refreshed at once with the data already held.
            viewModel.loadMoreRank(rankType)
        }
        refreshRankList()
    }

    /**
     * 刷新排行榜列表显示
     */
    private fun refreshRankList() {
        // Copies the selected type's list and own entry into the current fields before building
        // the adapter contents.
        currentRanks = getCurrentRankList()
        currentMyRank = getCurrentMyRank()

        // 计算剩余数据量和是否显示加载更多按钮
        val remainingCount = (currentRanks.size - getCurrentLimit()).coerceAtLeast(0)
        val hasMore = viewModel.hasMore(rankType)
        // Example: 35 items with a limit of 20 leave 15 remaining, so the footer can load more;
        // once the limit reaches 99 it cannot, whatever remains.
        val canLoadMore = getCurrentLimit() < 99 && (remainingCount > 0 || hasMore)
        val intermediateList = currentRanks.take(minOf(getCurrentLimit(), currentRanks.size))

        val list = mutableListOf<DiyDollGuardRankItem>()
        // The own entry goes first and is flagged through highlightFirst; the footer shows
        // whenever there is an own entry or any rank.
        currentMyRank?.let(list::add)
        list.addAll(intermediateList)

        rankAdapter.submitRanks(
            newItems = list.toList(),
            highlightFirst = currentMyRank != null,
            hasFooter = currentMyRank != null || currentRanks.isNotEmpty(),
            footerLoading = canLoadMore,
            footerTextRes = R.string.diy_guard_station_rank_load_more,
            rankType = rankType
        )

        // The empty view and the list swap visibility on the result of isRankEmpty.
        val isEmpty = EmptyPageChecker.isRankEmpty(currentRanks, currentMyRank != null)
        binding.emptySecond.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.secondRecycler.visibility = if (isEmpty) View.GONE else View.VISIBLE

        // Posted because the list's height changes, which moves the rank section within the scroll
        // view.
        binding.toolbarLayout.post(::postBottomBarUpdate)
    }
}
