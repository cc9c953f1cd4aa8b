/*
 * Condenses a group's charity result response into a section summary, or returns null when the
 * group has neither participated nor achieved. toSectionSummary collects pending project cards and
 * the latest return photo URLs. It passes them, together with the counts, to resolveDisplayMode to
 * choose one display mode, and builds a certificate only when that mode is the certificate
 * thumbnail.
 */
package com.prinorex.fansjcc.data.mapper

import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.model.CharitySectionDisplayMode
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.data.response.GroupCharityResultResponse

object GroupCharityResultMapper {

    fun toSectionSummary(resp: GroupCharityResultResponse?): CharitySectionSummary? {
        if (resp == null) return null
        val participated = (resp.participatedCount ?: 0)
        val achieved = resp.hasAchieved == true
        // The summary is dropped only when the participation count is at most 0 (a missing count
        // counts as 0) and hasAchieved is not true; 0 participations with hasAchieved true still
        // give a summary.
        if (participated <= 0 && !achieved) return null

        // Pending projects with blank names are dropped by the item mapper.
        val pendingCards = resp.pendingProjects.orEmpty().mapNotNull { toCharityProjectItem(it) }
        val returnImages = resp.lastDonationImages.orEmpty()
            .mapNotNull { img ->
                img.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
            }
        val donated = resp.donatedCount ?: 0
        // Missing counts are treated as 0 only for choosing the mode; the summary keeps the raw
        // nullable counts.
        val mode = resolveDisplayMode(
            pendingCount = resp.pendingCount ?: 0,
            donatedCount = donated,
            pendingCards = pendingCards,
            returnPhotos = returnImages,
            achieved = achieved,
            ct = resp.commendationText
        )

        // A certificate is built only for the thumbnail mode, so a summary showing photos or cards
        // never carries one, even when commendation text exists.
        val certificate = if (mode == CharitySectionDisplayMode.CERTIFICATE_THUMB) {
            resp.commendationText?.let { ct ->
                CharityCertificateMapper.fromCommendationText(
                    groupName = ct.groupName,
                    activityName = ct.activityName,
                    heartCount = ct.heartCount,
                    activityEndTime = ct.activityEndTime
                )
            }
        } else {
            null
        }

        // displayMode is the enum name, or null when no rule matched.
        return CharitySectionSummary(
            participatedCount = resp.participatedCount,
            pendingCount = resp.pendingCount,
            donatedCount = resp.donatedCount,
            displayMode = mode?.name,
            pendingProjects = pendingCards.ifEmpty { null },
            latestReturnPhotoUrls = returnImages.ifEmpty { null },
            latestCertificate = certificate,
            hasAchieved = achieved
        )
    }

    /** 优先级：回捐照片（已捐赠时）> 待捐卡片 > 回捐照片 > 证书缩略图 */
    private fun resolveDisplayMode(
        pendingCount: Int,
        donatedCount: Int,
        pendingCards: List<CharityProjectItem>,
        returnPhotos: List<String>,
        achieved: Boolean,
        ct: GroupCharityResultResponse.CommendationText?
    ): CharitySectionDisplayMode? {
        // The order matters: with donated 0, pending 2 with cards and photos present, the first
        // rule fails and PENDING_CARDS wins over the later photo rule.
        return when {
            donatedCount > 0 && returnPhotos.isNotEmpty() -> CharitySectionDisplayMode.RETURN_PHOTOS
            pendingCount > 0 && pendingCards.isNotEmpty() -> CharitySectionDisplayMode.PENDING_CARDS
            returnPhotos.isNotEmpty() -> CharitySectionDisplayMode.RETURN_PHOTOS
            // The thumbnail mode needs both an achievement and commendation text; otherwise no
            // mode is chosen.
            achieved && ct != null -> CharitySectionDisplayMode.CERTIFICATE_THUMB
            else -> null
        }
    }

    private fun toCharityProjectItem(proj: GroupCharityResultResponse.PendingProject): CharityProjectItem? {
        val name = proj.charityProjectName?.trim().orEmpty()
        if (name.isEmpty()) return null
        // Both ids come from the trimmed shareUrl and become null if it is blank; status is always
        // the fixed "PENDING" whatever the description says, and no love-rank group id is set.
        return CharityProjectItem(
            projectId = proj.shareUrl?.trim()?.takeIf { it.isNotEmpty() },
            title = name,
            activityTag = proj.activityName,
            activityName = proj.activityName,
            status = "PENDING",
            statusDesc = proj.charityProcessDesc,
            loveRankGroupId = null,
            loveRankActivityId = proj.shareUrl?.trim()?.takeIf { it.isNotEmpty() }
        )
    }
}
