package com.prinorex.fansjcc.dynamic2

import com.prinorex.fansjcc.data.model.CharityCertificate
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommendationTextVO

/** Maps commendation text into a charity certificate, or `null` when both the user and activity names are empty. */
fun toCharityCertificate(vo: PersonalDynamicCommendationTextVO?): CharityCertificate? {
    vo ?: return null
    // Values are trimmed first, so whitespace-only names count as empty; "  " for both returns
    // null.
    val name = vo.userName?.trim().orEmpty()
    val activity = vo.activityName?.trim().orEmpty()
    if (name.isEmpty() && activity.isEmpty()) return null
    // activityName may stay an empty string, while a blank end time or recipient becomes null.
    return CharityCertificate(
        null,
        null,
        activityName = activity,
        totalLoveCount = vo.heartCount,
        issueDate = vo.activityEndTime?.trim()?.takeIf { it.isNotEmpty() },
        userName = name.takeIf { it.isNotEmpty() },
    )
}
