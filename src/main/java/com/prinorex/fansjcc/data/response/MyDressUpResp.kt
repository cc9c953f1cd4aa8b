/*
 * Holds five nullable var fields that callers can reassign; any field may be null, so reads need
 * null handling.
 */
package com.prinorex.fansjcc.data.response

data class MyDressUpResp(
    var acquisitionMethod: Int?,
    var decorationId: String?,
    var decorationImageUrl: String?,
    var decorationName: String?,
    var dkpAmount: Long?
)
