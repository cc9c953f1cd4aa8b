package com.prinorex.fansjcc.data.response

/**
 * The bonus a fans team's level gives: fanGain is the extra contribution in percent.
 */
data class GroupLevelExperience(
    val fanGain: Int?
)
