/*
 * Carries only an activity code, which is null unless the constructor is given one.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsUseRsq(
    val activityCode: String? = null
)
