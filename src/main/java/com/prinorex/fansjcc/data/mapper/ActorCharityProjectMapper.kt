/*
 * Converts charity-project responses into brief list items and drops any without a non-blank
 * project name. toBriefList sends each element through toBrief, which takes its status from
 * mapStatus: one of the two recognized trimmed status names decides first, otherwise code 3 gives
 * DONATED and any other code, including null, gives PENDING.
 */
package com.prinorex.fansjcc.data.mapper

import com.prinorex.fansjcc.data.model.ItemCharityProjectBrief
import com.prinorex.fansjcc.data.response.ActorCharityProjectResp

object ActorCharityProjectMapper {

    private fun mapStatus(statusCode: Int?, statusName: String?): String {
        val normalizedName = statusName?.trim()
        if (normalizedName == "已捐赠") {
            return "DONATED"
        }
        if (normalizedName == "待捐赠") {
            return "PENDING"
        }
        // Example: an unrecognized name with code 3 gives DONATED, and a null name with a null
        // code gives PENDING.
        return if (statusCode == 3) {
            "DONATED"
        } else {
            "PENDING"
        }
    }

    fun toBrief(resp: ActorCharityProjectResp?): ItemCharityProjectBrief? {
        val normalizedResp = resp ?: return null
        val projectName = normalizedResp.charityProjectName?.trim().orEmpty()
        // A null or whitespace-only name returns null, and toBriefList relies on that to filter
        // the item out.
        if (projectName.isEmpty()) return null
        return ItemCharityProjectBrief(
            projectId = normalizedResp.shareUrl,
            title = projectName,
            status = mapStatus(normalizedResp.charityProcess, normalizedResp.charityProcessDesc),
            statusDesc = normalizedResp.charityProcessDesc,
            contributorAvatar = normalizedResp.groupLogo,
            contributorName = normalizedResp.groupName,
            loveRankGroupId = normalizedResp.groupId,
            loveRankActivityId = normalizedResp.activityId?.toString(),
        )
    }

    fun toBriefList(list: List<ActorCharityProjectResp>?): List<ItemCharityProjectBrief> {
        return (list ?: emptyList()).mapNotNull { toBrief(it) }
    }
}
