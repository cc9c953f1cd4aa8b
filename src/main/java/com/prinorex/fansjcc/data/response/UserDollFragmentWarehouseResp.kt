/*
 * Pairs one universal fragment with a suit fragment list and two exchange-day settings, all
 * nullable.
 */
package com.prinorex.fansjcc.data.response

data class UserDollFragmentWarehouseResp(
    val defaultExchangeDays: Int? = null,
    val exchangeDaysStep: Int? = null,
    val universalFragment: UserDollFragmentItemResp? = null,
    val suitFragments: List<UserDollFragmentItemResp>? = null
)
