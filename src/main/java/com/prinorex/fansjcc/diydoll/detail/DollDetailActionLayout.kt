package com.prinorex.fansjcc.diydoll.detail

/** The action buttons a doll detail shows. */
enum class DollDetailActionLayout {
    TWO_ACTIONS,
    ID_CARD_PRIMARY,
    GUARD_PRIMARY,
    NONE,
}
