/*
 * Describes one card for a user: its name, type, state, receive and use times, and validity
 * window.
 */
package com.prinorex.fansjcc.data.response

data class SendStarListResp(
    var cardName: String?,
    var cardType: Int?,
    var cardUseSourceDate: Any?,
    var cardUseSourceId: Any?,
    var celebrityId: Any?,
    var celebrityName: Any?,
    var receiveTime: String?,
    var state: String?,
    var useTime: Any?,
    var userId: Long?,
    var validEndTime: String?,
    var validStartTime: String?
)
