/*
 * One card's name, numeric type and time strings, every field nullable with a null default.
 */
package com.prinorex.fansjcc.data.reponse_recommend

data class MemberCardVOS(
    val cardName: String? = null,
    val cardType: Int? = null,
    val receiveTime: String? = null,
    val useTime: String? = null,
    val cardUseSourceDate: String? = null,
    val validEndTime: String? = null
)
