/*
 * Holds four nullable Int values; as a data class, its equality, hash and copy all use them.
 */
package com.prinorex.fansjcc.data.response

data class MyDressUpRequest(
    val decorationType: Int?,
    val badgeType:Int?,
    val pageId: Int?,
    val pageSize: Int?
) {

}
