/*
 * Builds a CharityCertificate from commendation fields, passing group, activity and heart count
 * through unchanged and using the trimmed end time as the issue date.
 */
package com.prinorex.fansjcc.data.mapper

import com.prinorex.fansjcc.data.model.CharityCertificate

object CharityCertificateMapper {

    fun fromCommendationText(
        groupName: String?,
        activityName: String?,
        heartCount: Int?,
        activityEndTime: String?,
    ): CharityCertificate {
        // The month is not sent; whitespace-only end time becomes null.
        return CharityCertificate(
            fanGroupName = groupName,
            activityMonth = null,
            activityName = activityName,
            totalLoveCount = heartCount,
            issueDate = activityEndTime?.trim()?.takeIf { it.isNotEmpty() },
        )
    }
}
