/*
 * Wraps creation and adoption flags, a message, and optional nested user and doll summaries.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsMineResp(
    val created: Boolean? = null,
    val canAdopt: Boolean? = null,
    val message: String? = null,
    val user: DiyDollsFansUserSimple? = null,
    val doll: DiyDollsUserDoll? = null
)
