/*
 * Pairs a card id with text content; neither field may be null.
 */
package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

@Keep
data class SignWallApplySignRequest(
    val cardId: Long,
    val content: String
)
