package com.prinorex.fansjcc.data.response

/**
 * The fans team's level bonus: fanGain is the percentage the team level adds to its fans' gains,
 * shown on the team info page as "+N%".
 */
data class GroupLevelExperience(
    var fanGain: Number?
)
