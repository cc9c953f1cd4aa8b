/*
 * Holds the result of a doll suit exchange, with each field optional and the suit nested as its
 * own response object.
 */
package com.prinorex.fansjcc.data.response

/**
 * Every property defaults to null, so callers must null-check each value, the flags and counts
 * included.
 */
data class UserDollSuitExchangeResp(
    val exchangeNo: String? = null,
    val assetCode: String? = null,
    val suitName: String? = null,
    val gender: Int? = null,
    val exchangeDays: Int? = null,
    val targetFragmentCode: String? = null,
    val targetFragmentCount: Int? = null,
    val universalFragmentCode: String? = null,
    val universalFragmentCount: Int? = null,
    val wearAfterExchange: Boolean? = null,
    val using: Boolean? = null,
    val expireTimeAfter: String? = null,
    val suit: UserDollSuitResp? = null
)
