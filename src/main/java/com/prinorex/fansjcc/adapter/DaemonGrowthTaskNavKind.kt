package com.prinorex.fansjcc.adapter

/** Where a daemon growth task's button leads. */
enum class DaemonGrowthTaskNavKind {
    FAN_DOM_LATEST,
    FAN_DOM_LATEST_POSTS,
    FAN_DOM_LATEST_REVIEW,
    FAN_DOM_WALL_SIGN,
    HOME_PAGE_APP_BAR_TOP,
    STAR_LIGHT_HONOR_THEN_MY_STAR_LIGHT,
}
