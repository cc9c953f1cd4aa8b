/*
 * Carries a nullable day count together with a nullable remark string.
 */
package com.prinorex.fansjcc.data.response

data class SDVoteResp(
    var days: Int?,
    var remark: String?
)
