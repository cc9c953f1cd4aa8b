/*
 * Maps the contribution board picker and tabs onto board numbers 0..7 and their sub-boards. It
 * decides which rank endpoint each (primary, sub) pair uses and which boards remain in past
 * months. It also derives the metric key and display types sent with requests, all as plain
 * arithmetic on the indices.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user

import com.prinorex.fansjcc.R

/**
 * 粉丝贡献榜的 8 个主榜单（主 Tab 0..7）与其子榜：每个榜单请求哪个榜单接口、用哪个 contributeMetric、
 * 往月是否仍可查看，以及选择器里的名称。
 *
 * - 子榜 (0,1) 与 (2,0) 是团队榜（groupPage），这两处不展示自己的固定行；
 * - 主榜 6（铁粉/金粉/钻粉）是会员榜（vipPage）；其余为个人榜（personalPage）；
 * - 往月只保留主榜 0..5（主榜 6、7 往月不展示统计）。
 * contributeMetric 以主榜序号传给服务端（各贡献榜接口的 contributeMetric 参数）。
 */
object UserFanContributionBoardConfig {

    enum class ContributeRankListEndpoint { PERSONAL_PAGE, VIP_PAGE, GROUP_PAGE }

    /**
     * Current months use all primaries 0 to BOARD_COUNT - 1; positions outside that range are
     * clamped into it.
     */
    private const val BOARD_COUNT = 8

    /** 往月仍可查看的主榜 */
    private val PAST_MONTH_PRIMARIES = listOf(0, 1, 2, 3, 4, 5)

    /** 各主榜名称 */
    private val PRIMARY_LABELS = intArrayOf(
        R.string.user_fan_contribution_board_0, R.string.user_fan_contribution_board_1,
        R.string.user_fan_contribution_board_2, R.string.user_fan_contribution_board_3,
        R.string.user_fan_contribution_board_4, R.string.user_fan_contribution_board_5,
        R.string.user_fan_contribution_board_6, R.string.user_fan_contribution_board_7,
    )

    /**
     * Returns the past-month list, not all eight boards; callers needing every board build 0 until
     * 8 themselves.
     */
    fun primaryValues(): List<Int> = PAST_MONTH_PRIMARIES

    fun primaryLabelRes(): IntArray = PRIMARY_LABELS

    /**
     * Primaries 6 and 7 return false because they are missing from the past-month list.
     */
    fun isTabSupported(tabPosition: Int): Boolean = tabPosition in PAST_MONTH_PRIMARIES

    /** 选择器第 position 项对应的主榜：往月只列出 [primaryValues] */
    fun primaryFor(position: Int, isPastMonth: Boolean): Int =
        if (isPastMonth) PAST_MONTH_PRIMARIES.getOrElse(position) { PAST_MONTH_PRIMARIES[0] }
        else position.coerceIn(0, BOARD_COUNT - 1)

    /** 主榜在选择器中的位置，[primaryFor] 的反向 */
    fun monthIndexFor(primary: Int, isPastMonth: Boolean): Int =
        if (isPastMonth) PAST_MONTH_PRIMARIES.indexOf(primary).coerceAtLeast(0)
        else primary.coerceIn(0, BOARD_COUNT - 1)

    /**
     * Only two pairs reach GROUP_PAGE. For example, (0,1) is a group board while (0,0) is
     * personal, and every sub of primary 6 goes to VIP_PAGE.
     */
    fun endpointOf(primary: Int, sub: Int): ContributeRankListEndpoint = when {
        (primary == 0 && sub == 1) || (primary == 2 && sub == 0) -> ContributeRankListEndpoint.GROUP_PAGE
        primary == 6 -> ContributeRankListEndpoint.VIP_PAGE
        else -> ContributeRankListEndpoint.PERSONAL_PAGE
    }

    fun endpointFor(tabPosition: Int, subPosition: Int): ContributeRankListEndpoint =
        endpointOf(tabPosition, subPosition)

    /**
     * The key is the decimal form of the index, so tab 3 gives "3". rankKeyOf and getBoardKey
     * return the same value.
     */
    fun metricKey(tabPosition: Int): String = tabPosition.toString()

    fun rankKeyOf(primary: Int): String = metricKey(primary)

    fun getBoardKey(primary: Int): String = metricKey(primary)

    /** 榜单列表的类型：子榜序号 */
    fun rankTypeOf(primary: Int, sub: Int): Int = sub

    /** 榜单数值的展示类型 1..8，对应主榜 0..7 */
    fun rankSubtypeOf(primary: Int, sub: Int): Int = primary + 1

    /** 各主榜的子榜个数：主榜 0 有个人、团队两个子榜 */
    fun subCount(primary: Int): Int = if (primary == 0) 2 else 1
}
