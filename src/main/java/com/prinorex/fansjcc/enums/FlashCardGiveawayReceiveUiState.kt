package com.prinorex.fansjcc.enums

/** What the giveaway receive screen shows for a pack. */
enum class FlashCardGiveawayReceiveUiState {
    AVAILABLE,
    EXPIRED,
    SOLD_OUT,
    ALREADY_RECEIVED
}
