package com.prinorex.fansjcc.data.mapper

import com.prinorex.fansjcc.data.model.CharityCertificate

object CharityCertificateMapper {

    fun fromCommendationText(
        actorName: String?,
        commendationText: String?,
        awardCount: Int?,
        actorAvatar: String?,
    ): CharityCertificate {
        // Only the commendation text is kept; certificateContent is always null, and
        // whitespace-only text also becomes null.
        return CharityCertificate(
            actorName = actorName,
            certificateContent = null,
            commendationText = commendationText?.trim()?.takeIf { it.isNotEmpty() },
            awardCount = awardCount,
            actorAvatar = actorAvatar,
        )
    }
}
