/*
 * Holds the state of the user fan contribution screen. This covers the celebrity and month read
 * from the launching Intent, the header detail and metric, the month picker rows, the bottom fixed
 * row, and the cached rank lists with their scroll positions. Request methods enqueue calls
 * through ApiServices. They either post results to LiveData or pass them to the callback classes
 * in this package, which write into the caller's PagingList and call back into the snapshot
 * savers. initParams must run before anything reads args. Picking a different month clears every
 * cache and raises an epoch that observers can watch.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.ResultCallBack
import com.prinorex.fansjcc.data.local.FanContributionTodayData
import com.prinorex.fansjcc.data.response.ContributeActorDetail
import com.prinorex.fansjcc.data.response.ContributeContributeDetail
import com.prinorex.fansjcc.data.response.ContributeContributeMetric
import com.prinorex.fansjcc.data.response.ContributeVipContributeDetail
import com.prinorex.fansjcc.data.response.GetFanContributionRankDateResponse
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.data.response.GetMonthRankResponse
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.image.NumberFormatter
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.ApiResult
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.StarlightBalanceManager

/**
 * 用户粉丝贡献 Activity 的数据与列表状态：贡献，VIP 简档接口，头部简档、贡献榜单接口与各类缓存。
 */
class UserFanDKPViewModel : BaseViewModel() {

    /**
     * Copy of a PagingList's items together with its page and total count. The restore methods
     * feed it back through setItemsWithTotal.
     */
    data class RankListSnapshot<T>(
        val items: ArrayList<T>,
        val currPage: Int,
        val totalSize: Int,
    )

    /**
     * Scroll position and offset stored per tab key, using the same key format as the snapshots.
     */
    data class RankScrollState(val position: Int, val offset: Int)

    // region LiveData
    /** 底部固定的自己行数据 */
    internal val _bottomFixedRankData = MutableLiveData<GetFanContributionRankResponse.RankData?>(null)
    /**
     * Written on the main thread by the bottom bar callbacks through the internal backing field.
     * It is null whenever there is no row for the current tab.
     */
    val bottomFixedRankData: LiveData<GetFanContributionRankResponse.RankData?> = _bottomFixedRankData

    private val _monthRankWheelRows = MutableLiveData<List<GetMonthRankResponse>>(emptyList())
    /**
     * Filled only by applyMonthRankWheelRows, either from the shared cache or from the month list
     * request. It becomes empty when that request fails.
     */
    val monthRankWheelRows: LiveData<List<GetMonthRankResponse>> = _monthRankWheelRows

    /** 切月后递增 */
    private val _rankMonthChangedEpoch = MutableLiveData(0)
    /**
     * Starts at 0. Only applyPickerMonthRank raises it, and only when the id actually changes.
     */
    val rankMonthChangedEpoch: LiveData<Int> = _rankMonthChangedEpoch

    private val _fanContributionRankDate = MutableLiveData<GetFanContributionRankDateResponse?>()
    /**
     * The personal and team date requests call the same endpoint and differ only in the last
     * argument, 0 here and 1 for the team one.
     */
    val getFanContributionRankDate: LiveData<GetFanContributionRankDateResponse?> = _fanContributionRankDate

    private val _fanContributionTeamRankDate = MutableLiveData<GetFanContributionRankDateResponse?>()
    val getFanContributionTeamRankDate: LiveData<GetFanContributionRankDateResponse?> = _fanContributionTeamRankDate

    /** 头部艺人详情 */
    private val _contributeActorDetail = MutableLiveData<ContributeActorDetail?>()
    val contributeActorDetail: LiveData<ContributeActorDetail?> = _contributeActorDetail

    /** 头部贡献统计，与 [getContributeActorDetail] 分开拉取 */
    private val _contributeContributeMetric = MutableLiveData<ContributeContributeMetric?>()
    val contributeContributeMetric: LiveData<ContributeContributeMetric?> = _contributeContributeMetric
    // endregion

    companion object {
        const val DEFAULT_CONTRIBUTE_API_MAX_PAGE_SIZE = 80
    }

    /**
     * Reading this before initParams throws UninitializedPropertyAccessException. It feeds the
     * celebrity id to the requests and to every snapshot key.
     */
    lateinit var args: GetMonthRankListResponse
        private set
    /**
     * Defaults to 0 when the Intent extra is missing. It is sent as a string in the contribute
     * requests and forms the first part of each snapshot key.
     */
    private var monthRankId = 0
    /** 当前 monthRankId 是否指向自然当前月；切月不写回 [args] */
    private var selectedMonthIsNaturalCurrent = false
    private var sex = 0

    /** 底部固定行请求序号；过期回调丢弃 */
    internal var bottomBarRequestSeq = 0

    /** 按月、艺人与 Tab 缓存的榜单快照 */
    private val personalRankSnapshots = mutableMapOf<String, RankListSnapshot<GetFanContributionRankResponse.RankData>>()
    /**
     * Group lists have no sub tab, so they are always stored with sub tab 0 in the key.
     */
    private val groupRankSnapshots = mutableMapOf<String, RankListSnapshot<GetFanContributionTeamRankResponse>>()
    /**
     * Shares the key format with the snapshot maps, and clearRankListSnapshots empties it together
     * with them.
     */
    private val rankScrollStates = mutableMapOf<String, RankScrollState>()

    // region 页面入参与月榜 Tab 列表
    fun initParams(intent: Intent) {
        // The launching item arrives as a JSON extra. args has to be set here first, because the
        // natural-current flag below is seeded from it.
        args = Gson().fromJson(
            intent.getStringExtra("star_light_month_rank_item_data"),
            GetMonthRankListResponse::class.java,
        )
        monthRankId = intent.getIntExtra("star_light_month_rank_id", 0)
        sex = intent.getIntExtra("star_light_month_sex", 0)
        // This seed lasts only until the month rows load. syncSelectedNaturalCurrentFromRankId
        // then replaces it with the flag of the row that matches.
        selectedMonthIsNaturalCurrent = args.isIsCurrentMonth
        // -1 means no initial tab was requested. Both values are only stored here for the screen
        // to read.
        pendingInitialPrimaryTab = intent.getIntExtra("user_fan_contribution_primary_tab", -1)
        pendingInitialSubTab = intent.getIntExtra("user_fan_contribution_sub_tab", -1)
    }

    var pendingInitialPrimaryTab: Int = -1
        private set
    var pendingInitialSubTab: Int = -1
        private set

    fun getMonthRankId(): Int = monthRankId

    /** 当前选中月是否自然当前月（GetMonthRankResponse.isCurrentMonth，回退 [args] 兜底） */
    fun getSelectedMonthIsNaturalCurrent(): Boolean = selectedMonthIsNaturalCurrent

    fun getSex(): Int = sex

    /**
     * 切换选中月：同步是否自然当前月；月份变化时清空榜单快照并递增 epoch。
     */
    fun applyPickerMonthRank(monthRankId: Int) {
        // Ids of 0 or below are ignored entirely, so the month, the flag and the caches stay
        // unchanged.
        if (monthRankId <= 0) return
        val prev = this.monthRankId
        this.monthRankId = monthRankId
        // The flag is resynced even when the same month is picked again.
        syncSelectedNaturalCurrentFromRankId()
        // Example: moving from 12 to 13 clears every personal, group and scroll cache and raises
        // the epoch from 0 to 1. Picking 13 again only resyncs the flag.
        if (monthRankId != prev) {
            clearRankListSnapshots()
            // A null epoch value counts as 0.
            _rankMonthChangedEpoch.value = (_rankMonthChangedEpoch.value ?: 0) + 1
        }
    }

    fun loadMonthRankWheelRows() {
        val cached = StarlightBalanceManager.getInstance().getMonthRankList()
        // A non-empty cached list is used without any request. ArrayList hands a copy of it
        // onward.
        if (!cached.isNullOrEmpty()) {
            applyMonthRankWheelRows(ArrayList(cached))
            return
        }
        // A null body and a failure both end with empty wheel rows. In that case the flag falls
        // back to args.
        ApiServices.getUserService().getMonthRankList().enqueue(object : BaseCallBack<List<GetMonthRankResponse>>() {
            override fun onSuccess3(data: List<GetMonthRankResponse>?) {
                applyMonthRankWheelRows(data ?: emptyList())
            }

            override fun onFailed(code: Int, msg: String?) {
                applyMonthRankWheelRows(emptyList())
            }
        })
    }

    private fun applyMonthRankWheelRows(list: List<GetMonthRankResponse>) {
        // Only non-empty lists are written back to the shared cache, so an empty or failed result
        // never overwrites a good list there.
        if (list.isNotEmpty()) {
            StarlightBalanceManager.getInstance().setMonthRankList(ArrayList(list))
        }
        syncSelectedNaturalCurrentFromRankId(list)
        _monthRankWheelRows.value = list
    }

    /**
     * Looks up monthRankId in the passed rows, or in the current wheel rows when none are passed.
     * Example: if the rows hold ids 5 and 6 and monthRankId is 6, the flag becomes that row's
     * isCurrentMonth. If monthRankId is 9 and not in the rows, or there are no rows, the flag
     * falls back to args.isIsCurrentMonth.
     */
    private fun syncSelectedNaturalCurrentFromRankId(list: List<GetMonthRankResponse>? = null) {
        val rows = list ?: _monthRankWheelRows.value
        if (!rows.isNullOrEmpty()) {
            val hit = rows.firstOrNull { it.id == monthRankId }
            selectedMonthIsNaturalCurrent = hit?.isCurrentMonth ?: args.isIsCurrentMonth
        } else {
            selectedMonthIsNaturalCurrent = args.isIsCurrentMonth
        }
    }
    // endregion

    // region 数据接口加载

    fun contributionStatsRows(
        context: Context,
        tabPosition: Int,
        metric: ContributeContributeMetric?,
    ): List<FanContributionTodayData> {
        // A null metric gives no rows. Otherwise the tab position and whether the month is past
        // choose a fixed list of rows, each formatted through statValue.
        metric ?: return emptyList()

        // Takes a title that is already resolved, unlike the two helpers below, which resolve a
        // string resource. The third column is left empty.
        fun makeStatsSingleTitle(title: String, month: Int?): FanContributionTodayData =
            FanContributionTodayData(title, statValue(month), "")

        // Day value goes in the second column and month value in the third.
        fun makeStatsRow(
            @StringRes rowTitleRes: Int,
            dayNum: Int?,
            monthNum: Int?,
        ): FanContributionTodayData {
            return FanContributionTodayData(
                statString(context, rowTitleRes),
                statValue(dayNum),
                statValue(monthNum),
            )
        }

        // Single value from a resource title, with an empty third column.
        fun makeStatsSingle(
            @StringRes rowTitleRes: Int,
            month: Int?,
        ): FanContributionTodayData {
            return FanContributionTodayData(
                statString(context, rowTitleRes),
                statValue(month),
                "",
            )
        }
        // A month counts as past whenever the flag is false, including when the flag has only
        // fallen back to args.
        val isPastMonth = !getSelectedMonthIsNaturalCurrent()
        // For past months, tabs that UserFanContributionBoardConfig.isTabSupported rejects get no
        // rows at all.
        if (isPastMonth && !UserFanContributionBoardConfig.isTabSupported(tabPosition)) {
            return emptyList()
        }
        /** 非当前月只展示月维度的单列统计 */
        if (isPastMonth) {
            // Tabs 0 to 5 get two to four single-value rows built from the month-level fields. Tab
            // 3 pairs monthFans with twentyDaysFans.
            return when (tabPosition) {
                0 -> listOf(
                    makeStatsSingleTitle(
                        statString(context, R.string.Hl),
                        metric.month,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.El),
                        metric.monthFans,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.Gl),
                        metric.monthGroup,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.Fl),
                        metric.monthGather,
                    ),
                )
                1 -> listOf(
                    makeStatsSingleTitle(
                        statString(context, R.string.fm),
                        metric.month,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.dm),
                        metric.monthFans,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.em),
                        metric.monthGroup,
                    ),
                )
                2 -> listOf(
                    makeStatsSingleTitle(
                        statString(context, R.string.Nl),
                        metric.month,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.Ml),
                        metric.monthFans,
                    ),
                )
                3 -> listOf(
                    makeStatsSingleTitle(
                        statString(context, R.string.Zl),
                        metric.monthFans,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.am),
                        metric.twentyDaysFans,
                    ),
                )
                4 -> listOf(
                    makeStatsSingleTitle(
                        statString(context, R.string.Rl),
                        metric.monthFans,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.Ql),
                        metric.month,
                    ),
                )
                5 -> listOf(
                    makeStatsSingleTitle(
                        statString(context, R.string.Bl),
                        metric.month,
                    ),
                    makeStatsSingleTitle(
                        statString(context, R.string.Al),
                        metric.monthExcellent,
                    ),
                )
                /** 历史月不展示铁金钻卡片 */
                else -> emptyList()
            }
        }
        /** 字段空值一律显示 0，不隐藏行 */
        return when (tabPosition) {
            // Tabs 0 to 7 have rows here and any other tab gets none. Example: tab 3 gives a day
            // and month pair from dayFans and monthFans, plus one single twentyDaysFans row.
            0 -> listOf(
                makeStatsRow(R.string.Ll, metric.day, metric.month),
                makeStatsRow(R.string.Il, metric.dayFans, metric.monthFans),
                makeStatsRow(R.string.Kl, metric.dayGroup, metric.monthGroup),
                makeStatsRow(R.string.Jl, metric.dayGather, metric.monthGather),
            )
            1 -> listOf(
                makeStatsRow(R.string.im, metric.day, metric.month),
                makeStatsRow(R.string.gm, metric.dayFans, metric.monthFans),
                makeStatsRow(R.string.hm, metric.dayGroup, metric.monthGroup),
            )
            2 -> listOf(
                makeStatsRow(R.string.Pl, metric.day, metric.month),
                makeStatsRow(R.string.Ol, metric.dayFans, metric.monthFans),
            )
            3 -> listOf(
                makeStatsRow(R.string.bm, metric.dayFans, metric.monthFans),
                makeStatsSingle(R.string.cm, metric.twentyDaysFans),
            )
            4 -> listOf(
                makeStatsRow(R.string.Tl, metric.dayFans, metric.monthFans),
                makeStatsRow(R.string.Sl, metric.day, metric.month),
            )
            5 -> listOf(
                makeStatsRow(R.string.Dl, metric.day, metric.month),
                makeStatsRow(R.string.Cl, metric.dayExcellent, metric.monthExcellent),
            )
            6 -> listOf(
                makeStatsSingle(R.string.Wl, metric.ironFan),
                makeStatsSingle(R.string.Vl, metric.goldFan),
                makeStatsSingle(R.string.Ul, metric.diamondFan),
            )
            7 -> listOf(
                makeStatsRow(R.string.Yl, metric.dayFans, metric.monthFans),
                makeStatsRow(R.string.Xl, metric.day, metric.month),
            )
            else -> emptyList()
        }
    }

    /** 空值与 0 等价 */
    private fun statValue(integer: Int?): String =
        NumberFormatter.formatCount(integer ?: 0)

    private fun statString(context: Context, @StringRes resId: Int): String {
        return context.getString(resId)
    }

    /**
     * Both checks only test whether the contribute field is present. When it is absent, the bottom
     * bar callbacks set the row to null.
     */
    internal fun vipDetailShowsBottomBar(detail: ContributeVipContributeDetail): Boolean {
        return detail.contribute != null
    }


    internal fun contributeDetailShowsBottomBar(detail: ContributeContributeDetail): Boolean {
        return detail.contribute != null
    }

    /**
     * Returns false and leaves the list untouched when nothing is cached for this month, celebrity
     * and tab pair. On a hit, the list gets a new copy of the cached items, so later appends do
     * not change the stored snapshot.
     */
    fun restorePersonalRankSnapshot(
        helper: PagingList<GetFanContributionRankResponse.RankData>,
        mainTab: Int,
        subTab: Int,
    ): Boolean {
        val snap = personalRankSnapshots[rankSnapshotKey(mainTab, subTab)] ?: return false
        helper.setItemsWithTotal(ArrayList(snap.items), snap.currPage, snap.totalSize)
        return true
    }

    /**
     * Saving is skipped if either tab is negative, which is the case for the -1 defaults of the
     * request methods. VIP lists are stored here too, overwriting any earlier snapshot under the
     * same key.
     */
    internal fun savePersonalRankSnapshot(
        list: PagingList<GetFanContributionRankResponse.RankData>,
        mainTab: Int,
        subTab: Int,
    ) {
        if (mainTab < 0 || subTab < 0) return
        personalRankSnapshots[rankSnapshotKey(mainTab, subTab)] =
            RankListSnapshot(ArrayList(list.items), list.page, list.totalCount)
    }

    fun restoreGroupRankSnapshot(
        helper: PagingList<GetFanContributionTeamRankResponse>,
        mainTab: Int,
    ): Boolean {
        // The key always uses sub tab 0, matching saveGroupRankSnapshot.
        val snap = groupRankSnapshots[rankSnapshotKey(mainTab, 0)] ?: return false
        helper.setItemsWithTotal(ArrayList(snap.items), snap.currPage, snap.totalSize)
        return true
    }

    internal fun saveGroupRankSnapshot(
        list: PagingList<GetFanContributionTeamRankResponse>,
        mainTab: Int,
    ) {
        // A negative main tab, including the request methods' default of -1, means no save.
        if (mainTab < 0) return
        groupRankSnapshots[rankSnapshotKey(mainTab, 0)] =
            RankListSnapshot(ArrayList(list.items), list.page, list.totalCount)
    }

    /**
     * Called only when the month id changes. Every entry is dropped, including those for other
     * celebrities.
     */
    private fun clearRankListSnapshots() {
        personalRankSnapshots.clear()
        groupRankSnapshots.clear()
        rankScrollStates.clear()
    }

    /**
     * Null when no state was saved for this key, or when a month switch has cleared it.
     */
    fun getRankScrollState(mainTab: Int, subTab: Int): RankScrollState? =
        rankScrollStates[rankSnapshotKey(mainTab, subTab)]

    fun saveRankScrollState(mainTab: Int, subTab: Int, position: Int, offset: Int) {
        // A negative position is not stored, so any earlier state under this key is kept.
        if (position < 0) return
        rankScrollStates[rankSnapshotKey(mainTab, subTab)] = RankScrollState(position, offset)
    }

    /**
     * Example: month 12, celebrityId 88, main tab 1 and sub tab 2 give 12_88_p1_s2. Entries from
     * different months or celebrities therefore never collide.
     */
    private fun rankSnapshotKey(mainTab: Int, subTab: Int): String =
        "${monthRankId}_${args.celebrityId}_p${mainTab}_s${subTab}"

    /** 关注状态变化后更新当前艺人的头部详情 */
    fun applyHonorFollowState(celebrityId: String?, followed: Boolean) {
        // Ignored for a null or empty id, when no detail has loaded yet, or when the loaded detail
        // belongs to a different celebrity.
        if (celebrityId.isNullOrEmpty()) return
        val current = _contributeActorDetail.value ?: return
        if (current.celebrityId != celebrityId) return
        // postValue applies the copy later on the main thread, so reading the value right after
        // this call still returns the old detail.
        _contributeActorDetail.postValue(
            current.copy(isFollow = followed)
        )
    }

    fun applyHonorCheckInState(celebrityId: String?, continuousDays: Int?) {
        if (celebrityId.isNullOrEmpty()) return
        val current = _contributeActorDetail.value ?: return
        if (current.celebrityId != celebrityId) return
        // A check-in also marks the celebrity as followed. A null day count keeps the current one.
        _contributeActorDetail.postValue(
            current.copy(
                isFollow = true,
                isSign = true,
                continuousDays = continuousDays ?: current.continuousDays,
            )
        )
    }

    // endregion

    fun getFanContributionRankDate() {
        // A failure leaves the previously posted date data in place.
        ApiServices.getUserService().getFanContributionRankDate(args.celebrityId, monthRankId, 0)
                .enqueue(object :
                        BaseCallBack<GetFanContributionRankDateResponse>() {
                    override fun onFailed(code: Int, msg: String?) {
                    }

                    override fun onSuccess3(data: GetFanContributionRankDateResponse) {
                        _fanContributionRankDate.postValue(data)
                    }
                })
    }

    fun getFanContributionTeamRankDate() {
        ApiServices.getUserService().getFanContributionRankDate(args.celebrityId, monthRankId, 1)
                .enqueue(object :
                        BaseCallBack<GetFanContributionRankDateResponse>() {
                    override fun onFailed(code: Int, msg: String?) {
                    }

                    override fun onSuccess3(data: GetFanContributionRankDateResponse) {
                        _fanContributionTeamRankDate.postValue(data)
                    }
                })
    }

    /**
     * 拉取底部固定的自己行；未登录或该 Tab 不展示时直接清空。
     */
    fun refreshBottomFixedContribution(tabPosition: Int, subPosition: Int) {
        // When logged out, the sequence still advances so that a reply from before logout is
        // dropped, and the row is cleared.
        if (!LoginManager.getInstance().isLoggedIn()) {
            bottomBarRequestSeq++
            _bottomFixedRankData.value = null
            return
        }
        // Main tab 0 with sub tab 1, and main tab 2 with sub tab 0, never fetch a bottom row.
        val isUnsupportedPrimary = (tabPosition == 0 && subPosition == 1)
            || (tabPosition == 2 && subPosition == 0)
        if (isUnsupportedPrimary) {
            bottomBarRequestSeq++
            _bottomFixedRankData.value = null
            return
        }
        // Pre-increment, so the request carries the new value and the callback compares it with
        // the field. Example: two quick calls take 4 and 5. When the reply for 4 arrives the field
        // is already 5, so that reply is dropped.
        val seq = ++bottomBarRequestSeq
        val metric = UserFanContributionBoardConfig.metricKey(tabPosition)
        // The gather flag is sent as true only for main tab 3 with sub tab 0. Otherwise it is
        // null.
        val gather = if (tabPosition == 3 && subPosition == 0) true else null
        // The VIP_PAGE endpoint fetches the VIP detail with VipBottomBarCallback. Every other
        // endpoint fetches the plain contribute detail with ContributeBottomBarCallback.
        when (UserFanContributionBoardConfig.endpointFor(tabPosition, subPosition)) {
            UserFanContributionBoardConfig.ContributeRankListEndpoint.VIP_PAGE ->
                ApiServices.getUserService().getVipContributeDetail(
                    1, 20, 80, args.celebrityId, monthRankId.toString(), metric, gather
                ).enqueue(VipBottomBarCallback(seq, this))
            else ->
                ApiServices.getUserService().getContributeDetail(
                    1, 20, 80, args.celebrityId, monthRankId.toString(), metric, gather
                ).enqueue(ContributeBottomBarCallback(seq, this))
        }
    }

    /**
     * A null gatherType is sent as an empty string. A failure keeps the previous detail.
     */
    fun getContributeActorDetail(maxLength: Int = 80, gatherType: String? = null) {
        ApiServices.getUserService().getContributeActorDetail(
            1,
            20,
            maxLength,
            args.celebrityId,
            monthRankId.toString(),
            gatherType ?: "",
        ).enqueue(object : BaseCallBack<ContributeActorDetail>() {
            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onSuccess3(data: ContributeActorDetail) {
                _contributeActorDetail.postValue(data)
            }
        })
    }

    /**
     * Fetched apart from the actor detail but with the same arguments. A null success body is
     * posted as null.
     */
    fun getContributeContributeMetric(maxLength: Int = 80, gatherType: String? = null) {
        ApiServices.getUserService().getContributeMetric(
            1,
            20,
            maxLength,
            args.celebrityId,
            monthRankId.toString(),
            gatherType ?: "",
        ).enqueue(object : BaseCallBack<ContributeContributeMetric?>() {
            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onSuccess3(data: ContributeContributeMetric?) {
                _contributeContributeMetric.postValue(data)
            }
        })
    }

    fun getUserInfo(callBack: BaseCallBack<UserInfo>) {
        // The caller's callback receives the result directly, and nothing is stored here.
        ApiServices.getUserService().getUserInfo(null).enqueue(callBack)
    }

    fun getContributionData(
        context: Context,
        data: GetFanContributionRankDateResponse.ContributeVODTO?,
    ): List<FanContributionTodayData> {
        // A null argument is replaced by a placeholder whose every field is the string 0, so all
        // four rows still appear.
        val data = data ?: GetFanContributionRankDateResponse.ContributeVODTO().apply {
            todayStarlight = "0"
            monthStarlight = "0"
            todayFansNum = "0"
            monthFansNum = "0"
            todayGroupStarlight = "0"
            monthGroupStarlight = "0"
            todayActivityNum = "0"
            monthActivityNum = "0"
        }
        // Rows come in a fixed order, each pairing a today field with the matching month field.
        val list = mutableListOf<FanContributionTodayData>()
        list.add(FanContributionTodayData(context.getString(R.string.gh), data.todayStarlight, data.monthStarlight))
        list.add(FanContributionTodayData(context.getString(R.string.fh), data.todayFansNum, data.monthFansNum))
        list.add(FanContributionTodayData(context.getString(R.string.ih), data.todayGroupStarlight, data.monthGroupStarlight))
        list.add(FanContributionTodayData(context.getString(R.string.hh), data.todayActivityNum, data.monthActivityNum))
        return list
    }

    /**
     * Requests helper.nextPage. The gather flag is either sent as true or left out as null, never
     * sent as false.
     */
    fun contributePersonalRankPageLoadMore(
        helper: PagingList<GetFanContributionRankResponse.RankData>,
        contributeMetric: String,
        gatherList: Boolean = false,
        mainTab: Int = -1,
        subTab: Int = -1,
    ) {
        ApiServices.getUserService()
            .getPersonalContributeRank(
                helper.nextPage, helper.pageSize, 80, args.celebrityId, monthRankId.toString(),
                contributeMetric, if (gatherList) true else null,
            )
            .enqueue(PersonalRankLoadMoreCallback(helper, this, mainTab, subTab))
    }

    /**
     * VIP pages use their own endpoint but land in the same RankData list and the personal
     * snapshot map.
     */
    fun contributeVipRankPageLoadMore(
        helper: PagingList<GetFanContributionRankResponse.RankData>,
        contributeMetric: String,
        mainTab: Int = -1,
        subTab: Int = -1,
    ) {
        ApiServices.getUserService()
            .getVipContributeRank(helper.nextPage, helper.pageSize, 80, args.celebrityId, monthRankId.toString(), contributeMetric)
            .enqueue(VipRankLoadMoreCallback(helper, this, mainTab, subTab))
    }

    /**
     * Requests helper.startPage, and the callback replaces the list instead of appending to it.
     */
    fun contributePersonalRankPageRefresh(
        helper: PagingList<GetFanContributionRankResponse.RankData>,
        contributeMetric: String,
        gatherList: Boolean = false,
        mainTab: Int = -1,
        subTab: Int = -1,
    ) {
        ApiServices.getUserService()
            .getPersonalContributeRank(
                helper.startPage, helper.pageSize, 80, args.celebrityId, monthRankId.toString(),
                contributeMetric, if (gatherList) true else null,
            )
            .enqueue(PersonalRankRefreshCallback(helper, this, mainTab, subTab))
    }

    fun contributeVipRankPageRefresh(
        helper: PagingList<GetFanContributionRankResponse.RankData>,
        contributeMetric: String,
        mainTab: Int = -1,
        subTab: Int = -1,
    ) {
        ApiServices.getUserService()
            .getVipContributeRank(helper.startPage, helper.pageSize, 80, args.celebrityId, monthRankId.toString(), contributeMetric)
            .enqueue(VipRankRefreshCallback(helper, this, mainTab, subTab))
    }

    /**
     * Group load-more has only a main tab, so its snapshot goes under sub tab 0.
     */
    fun contributeGroupRankPageLoadMore(
        helper: PagingList<GetFanContributionTeamRankResponse>,
        contributeMetric: String,
        mainTab: Int = -1,
    ) {
        ApiServices.getUserService()
            .getGroupContributeRank(helper.nextPage, helper.pageSize, 80, args.celebrityId, monthRankId.toString(), contributeMetric)
            .enqueue(GroupRankLoadMoreCallback(helper, this, mainTab))
    }

    /**
     * Refresh of the group list from helper.startPage. Its callback replaces the items and resets
     * them with the message on failure.
     */
    fun contributeGroupRankPageRefresh(
        helper: PagingList<GetFanContributionTeamRankResponse>,
        contributeMetric: String,
        mainTab: Int = -1,
    ) {
        ApiServices.getUserService()
            .getGroupContributeRank(helper.startPage, helper.pageSize, 80, args.celebrityId, monthRankId.toString(), contributeMetric)
            .enqueue(GroupRankRefreshCallback(helper, this, mainTab))
    }
}
