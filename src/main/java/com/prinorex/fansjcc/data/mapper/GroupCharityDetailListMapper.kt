/*
 * Turns a nullable group charity detail-list response into a page made of a header, built from the
 * group's own fields, and a list of project cards. toDetailPage builds the header, then sends each
 * detail entry through toCharityProjectItem. That method uses mapStatus, formatCount and
 * formatDonateDate for the derived fields and drops entries that have nothing to show. The
 * response's group id is passed down so that each card can carry it as its love-rank group.
 */
package com.prinorex.fansjcc.data.mapper

import com.prinorex.fansjcc.data.model.CharityDetailHeader
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.model.CharityProjectStatus
import com.prinorex.fansjcc.data.response.GroupCharityDetailListResponse
import com.prinorex.fansjcc.image.NumberFormatter

object GroupCharityDetailListMapper {

    data class DetailPage(
        val header: CharityDetailHeader?,
        val items: List<CharityProjectItem>
    )

    fun toDetailPage(resp: GroupCharityDetailListResponse?): DetailPage {
        if (resp == null) {
            // A null response gives a null header and no items, so callers must handle a missing
            // header.
            return DetailPage(null, emptyList())
        }
        /**
         * A missing group id becomes 0, which the item mapper treats as absent because only
         * positive ids are kept.
         */
        val gid = resp.groupId ?: 0L
        val header = CharityDetailHeader(
            groupLogo = resp.groupLogo,
            groupName = resp.groupName,
            reachedActivityCount = resp.achievedCount,
            pendingCount = resp.pendingCount,
            donatedCount = resp.donatedCount
        )
        /**
         * Entries mapped to null are removed, so items can be shorter than detailList.
         */
        val items = resp.detailList.orEmpty().mapNotNull { detail ->
            toCharityProjectItem(detail, gid)
        }
        return DetailPage(header, items)
    }

    private fun toCharityProjectItem(
        d: GroupCharityDetailListResponse.DetailItem,
        fallbackGroupId: Long
    ): CharityProjectItem? {
        val projectName = d.charityProjectName?.trim().orEmpty()
        val status = mapStatus(d.charityProcess, d.charityProcessDesc)
        // URLs are trimmed and blank or missing ones are skipped; if none remain, the result is
        // null rather than an empty list.
        val images = d.returnImages.orEmpty()
            .mapNotNull { it.imageUrl?.trim()?.takeIf { u -> u.isNotEmpty() } }
            .takeIf { it.isNotEmpty() }
        val certificate = d.commendationText?.let { ct ->
            CharityCertificateMapper.fromCommendationText(
                groupName = ct.groupName,
                activityName = ct.activityName,
                heartCount = ct.heartCount,
                activityEndTime = ct.activityEndTime
            )
        }
        // An entry is kept if it has a non-blank name, a certificate or a return photo; a blank
        // name with one image still yields a card with an empty title.
        if (projectName.isEmpty() && certificate == null && images.isNullOrEmpty()) {
            return null
        }
        val shareUrl = d.shareUrl
        return CharityProjectItem(
            projectId = d.shareUrl,
            title = projectName,
            activityTag = d.activityName,
            activityName = d.activityName,
            status = status.name,
            statusDesc = d.charityProcessDesc,
            loveCount = formatCount(d.totalHearts),
            relayCount = formatCount(d.inviteCount),
            donationDate = formatDonateDate(d.donateTime),
            returnPhotoUrls = images,
            certificate = certificate,
            loveRankGroupId = fallbackGroupId.takeIf { it > 0 },
            loveRankActivityId = shareUrl
        )
    }

    /**
     * A known process code wins; otherwise the trimmed description is matched against the three
     * texts in the order of codes 1 to 3, and anything else, including null, falls back to
     * PENDING.
     */
    private fun mapStatus(process: Int?, desc: String?): CharityProjectStatus = when (process) {
        1 -> CharityProjectStatus.REACHED_NOT_UNLOCKED
        2 -> CharityProjectStatus.PENDING
        3 -> CharityProjectStatus.DONATED
        else -> when (desc?.trim()) {
            "已达标" -> CharityProjectStatus.REACHED_NOT_UNLOCKED
            "待捐赠" -> CharityProjectStatus.PENDING
            "已捐赠" -> CharityProjectStatus.DONATED
            else -> CharityProjectStatus.PENDING
        }
    }

    /** 「总爱心值」等计数的展示文本；为空时显示 "0" */
    private fun formatCount(count: Int?): String {
        if (count == null) return "0"
        return NumberFormatter.formatCount(count)
    }

    /** `yyyy-MM-dd HH:mm:ss` → `yyyy年M月d日` */
    private fun formatDonateDate(raw: String?): String? {
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        // Only the text before the first space is split on '-', so any time part is dropped.
        val parts = trimmed.substringBefore(' ').split('-')
        // Any other shape, such as a value with no hyphens, is returned trimmed and unchanged.
        if (parts.size != 3) return trimmed
        return try {
            // The year is kept as text, while month and day are parsed to Int, so a month of "03"
            // is shown as 3.
            val y = parts[0]
            val m = parts[1].toInt()
            val d = parts[2].toInt()
            "${y}年${m}月${d}日"
        } catch (_: Exception) {
            // A month or day that is not numeric falls back to the trimmed raw string.
            trimmed
        }
    }

}
