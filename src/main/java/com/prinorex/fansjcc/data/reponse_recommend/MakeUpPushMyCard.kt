/*
 * Card counts may be null, but the card list defaults to empty.
 */
package com.prinorex.fansjcc.data.reponse_recommend

data class MakeUpPushMyCard(
    val limitedTimeCard: Int? = null,
    val unlimitedTimeCard: Int? = null,
    val memberCardVOS: List<MemberCardVOS> = emptyList()
)
