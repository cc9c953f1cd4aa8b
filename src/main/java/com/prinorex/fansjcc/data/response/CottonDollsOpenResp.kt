/*
 * Holds a guard name and number, a GIF image URL and the highest unlock level, all nullable.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsOpenResp(
    val guardName: String? = null,
    val guardNo: String? = null,
    val gifImageUrl: String? = null,
    val highestUnlockLevel: Int? = null
)
