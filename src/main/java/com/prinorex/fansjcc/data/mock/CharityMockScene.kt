/*
 * Lists the preview scenes that select which mock charity summary is returned.
 */
package com.prinorex.fansjcc.data.mock

enum class CharityMockScene {
    FAN_GROUP_DONATED,
    FAN_GROUP_PENDING,
    FAN_GROUP_NOT_UNLOCKED,
    DETAIL_ALL,
    ACTOR_DYNAMIC,
}
