package com.prinorex.fansjcc.diydoll.detail

/** Which doll a detail shows: the user's DIY doll or a guard cotton doll. */
enum class DollDetailType {
    DIY,
    GUARD,
}
