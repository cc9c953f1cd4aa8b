package com.prinorex.fansjcc.diydoll.station

/** The two rank lists of an actor's doll guard station. */
enum class DiyDollGuardStationRankType {
    ACTIVE,
    LONG_TERM,
}
