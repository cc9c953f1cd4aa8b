/*
 * Opens charity screens from nullable inputs and does nothing when the context or the required
 * data is null. Certificates and project details are forwarded to the activities' launch methods.
 * Project items and briefs both go through openProjectLink, which opens the first http-like value
 * of projectId or loveRankActivityId in the hybrid page.
 */
package com.prinorex.fansjcc.charity3

import android.content.Context
import com.prinorex.fansjcc.activity.charity.CharityCertificateActivity
import com.prinorex.fansjcc.activity.charity.CharityProjectDetailActivity
import com.prinorex.fansjcc.activity.h5shop.HybridActivity
import com.prinorex.fansjcc.data.model.CharityCertificate
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.model.ItemCharityProjectBrief

internal object CharityNavigator {

    fun openCertificate(
        context: Context?,
        certificate: CharityCertificate?,
        groupId: Long = 0L
    ) {
        if (context == null || certificate == null) {
            return
        }
        CharityCertificateActivity.launch(context, certificate, groupId)
    }

    fun openProjectDetail(context: Context?, groupId: Long) {
        if (context == null) {
            return
        }
        CharityProjectDetailActivity.launch(context, groupId)
    }

    fun openProjectItem(context: Context?, item: CharityProjectItem?) {
        openProjectLink(
            context = context,
            loveRankGroupId = item?.loveRankGroupId,
            loveRankActivityId = item?.loveRankActivityId,
            projectId = item?.projectId
        )
    }

    fun openProjectBrief(context: Context?, brief: ItemCharityProjectBrief?) {
        openProjectLink(
            context = context,
            loveRankGroupId = brief?.loveRankGroupId,
            loveRankActivityId = brief?.loveRankActivityId,
            projectId = brief?.projectId
        )
    }

    private fun openProjectLink(
        context: Context?,
        loveRankGroupId: Long?,
        loveRankActivityId: String?,
        projectId: String?
    ) {
        if (context == null) {
            return
        }
        val detailUrl = pickHttpLink(projectId, loveRankActivityId)
        // pickHttpLink returns either null or a trimmed value starting with http, so only a
        // missing link is skipped here.
        if (!detailUrl.isNullOrBlank()) {
            HybridActivity.startHybridPage(context, null, detailUrl)
        }
    }

    /**
     * Trims each value, treating null as empty, and returns the first that starts with http in any
     * letter case. For ("42", " HTTP…"), the trimmed second value is returned; null comes back
     * when none qualifies.
     */
    private fun pickHttpLink(vararg values: String?): String? {
        return values.asSequence()
            .map { value ->
                value.orEmpty().trim()
            }
            .firstOrNull { value ->
                value.startsWith("http", ignoreCase = true)
            }
    }
}
