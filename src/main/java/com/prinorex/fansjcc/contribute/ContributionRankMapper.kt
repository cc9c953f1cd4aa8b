/*
 * Turns the contribution rank page records from the server into two display types: personal, VIP
 * and detail records become RankData, and group records become a team rank response. The four
 * personal mappers copy the same fields in the same way and pass decorations through
 * mapDecoration. Only mapContributeDetail and mapVipContributeDetail then call fillUserInfo.
 * fillUserInfo reads login state from LoginManager and the stored user from UserInfoHolder, and
 * fills in a blank name or avatar.
 */
package com.prinorex.fansjcc.contribute

import com.prinorex.fansjcc.data.response.ContributeContributeDetail
import com.prinorex.fansjcc.data.response.ContributeDecoration
import com.prinorex.fansjcc.data.response.ContributeRankGroupPage
import com.prinorex.fansjcc.data.response.ContributeRankPersonalPage
import com.prinorex.fansjcc.data.response.ContributeRankVipPage
import com.prinorex.fansjcc.data.response.ContributeVipContributeDetail
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse
import com.prinorex.fansjcc.data.response.UserDecorItem
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder

object ContributionRankMapper {
    /**
     * Copies the seven decoration fields by name, and always passes the last constructor argument
     * by position as null.
     */
    fun mapDecoration(decoration: ContributeDecoration): UserDecorItem = UserDecorItem(
        celebrityId = decoration.celebrityId,
        decorationAlias = decoration.decorationAlias,
        decorationColor = decoration.decorationColor,
        decorationId = decoration.decorationId,
        decorationImageUrl = decoration.decorationImageUrl,
        decorationName = decoration.decorationName,
        decorationType = decoration.decorationType,
        null
    )

    /** 将ContributeContributeDetail映射到RankData类型 */
    fun mapContributeDetail(item: ContributeContributeDetail): GetFanContributionRankResponse.RankData = GetFanContributionRankResponse.RankData().apply {
        // These assignments finish before the chained fillUserInfo call below, so fillUserInfo
        // sees the username already chosen from nickname or username.
        rankNum = item.ranking
        userId = item.userId
        // nickname 为空白时使用 username
        username = item.nickname?.takeIf { it.isNotBlank() }
            ?: item.username
        avatar = item.avatar
        memberStatus = item.memberStatus
        level = item.level
        membershipType = item.membershipType
        // A missing contribution becomes 0L, so the row shows zero rather than null.
        totalDkpCount = item.contribute ?: 0L
        boxContribute = item.boxContribute
        boxLevel = item.boxLevel
        // Both box ids are converted with toLong, and a null id stays null.
        boxId = item.boxId?.toLong()
        boxRuleId = item.boxRuleId?.toLong()
        // mapDecoration never returns null, so each decoration becomes exactly one item, and a
        // null list stays null instead of becoming empty.
        usingDecorationList = item.decorations?.mapNotNull(ContributionRankMapper::mapDecoration)
    }.also { fillUserInfo(it) }

    /** 将ContributeRankPersonalPage映射到RankData类型 */
    fun mapPersonalPage(item: ContributeRankPersonalPage): GetFanContributionRankResponse.RankData = GetFanContributionRankResponse.RankData().apply {
        // Copies fields the same way as mapContributeDetail but does not call fillUserInfo, so a
        // blank name or avatar stays blank.
        rankNum = item.ranking
        userId = item.userId
        // nickname 为空白时使用 username
        username = item.nickname?.takeIf { it.isNotBlank() }
            ?: item.username
        avatar = item.avatar
        memberStatus = item.memberStatus
        level = item.level
        membershipType = item.membershipType
        totalDkpCount = item.contribute ?: 0L
        boxContribute = item.boxContribute
        boxLevel = item.boxLevel
        boxId = item.boxId?.toLong()
        boxRuleId = item.boxRuleId?.toLong()
        usingDecorationList = item.decorations?.mapNotNull(ContributionRankMapper::mapDecoration)
    }

    /** 将ContributeRankVipPage映射到RankData类型 */
    fun mapVipPage(item: ContributeRankVipPage): GetFanContributionRankResponse.RankData = GetFanContributionRankResponse.RankData().apply {
        // Also skips fillUserInfo, so a blank name or avatar is kept as the server sent it.
        rankNum = item.ranking
        userId = item.userId
        // nickname 为空白时使用 username
        username = item.nickname?.takeIf { it.isNotBlank() }
            ?: item.username
        avatar = item.avatar
        memberStatus = item.memberStatus
        level = item.level
        membershipType = item.membershipType
        totalDkpCount = item.contribute ?: 0L
        boxContribute = item.boxContribute
        boxLevel = item.boxLevel
        boxId = item.boxId?.toLong()
        boxRuleId = item.boxRuleId?.toLong()
        usingDecorationList = item.decorations?.mapNotNull(ContributionRankMapper::mapDecoration)
    }

    /** 将ContributeVipContributeDetail映射到RankData类型 */
    fun mapVipContributeDetail(item: ContributeVipContributeDetail): GetFanContributionRankResponse.RankData = GetFanContributionRankResponse.RankData().apply {
        // As in mapContributeDetail, the finished row is passed through fillUserInfo afterwards.
        rankNum = item.ranking
        userId = item.userId
        // nickname 为空白时使用 username
        username = item.nickname?.takeIf { it.isNotBlank() }
            ?: item.username
        avatar = item.avatar
        memberStatus = item.memberStatus
        level = item.level
        membershipType = item.membershipType
        totalDkpCount = item.contribute ?: 0L
        boxContribute = item.boxContribute
        boxLevel = item.boxLevel
        boxId = item.boxId?.toLong()
        boxRuleId = item.boxRuleId?.toLong()
        usingDecorationList = item.decorations?.mapNotNull(ContributionRankMapper::mapDecoration)
    }.also { fillUserInfo(it) }

    /** 将ContributeRankGroupPage映射到分组的返回结果类型 */
    fun mapGroupPage(item: ContributeRankGroupPage): GetFanContributionTeamRankResponse = GetFanContributionTeamRankResponse().apply {
        rankNum = item.ranking
        groupId = item.groupId
        groupName = item.groupName
        logo = item.groupAvatar
        level = item.groupLevel
        currentMember = item.memberCount
        maxMember = item.maxMemberCount
        // Owner and MVP ids are turned into strings with toString, and null stays null; contribute
        // falls back to 0L, as in the personal mappers.
        leaderId = item.ownerId?.toString()
        leaderName = item.ownerName
        leaderAvatar = item.ownerAvatar
        bestUserId = item.mvpUserId?.toString()
        bestUserName = item.mvpName
        bestUserAvatar = item.mvpAvatar
        totalDkpCount = item.contribute ?: 0L
        boxRuleId = item.boxRuleId?.toLong()
        groupStatus = item.groupStatus
        userStatus = item.userStatus
        joinPermission = item.joinPermission
    }

    /**
     * 辅助函数：已登录时用userInfo的相关字段填充原来为空的相关字段
     */
    fun fillUserInfo(rank: GetFanContributionRankResponse.RankData) {
        // Nothing is filled when logged out, so the row keeps whatever the server sent.
        if (!LoginManager.instance.isLoggedIn) return
        // Missing stored user info also leaves the row unchanged.
        val user = UserInfoHolder.getInstance().userInfo ?: return

        // The current session user's nickname is used without comparing it to rank.userId; for
        // example, username "" with nickname "N" becomes "N", but a blank nickname leaves "" in
        // place.
        if (rank.username.isNullOrBlank()) {
            user.nickname?.takeIf { it.isNotBlank() }?.let { rank.username = it }
        }

        // The avatar follows the same rule: only a null or blank avatar is replaced, and only by a
        // non-blank one.
        if (rank.avatar.isNullOrBlank()) {
            user.avatar?.takeIf { it.isNotBlank() }?.let { rank.avatar = it }
        }
    }
}
