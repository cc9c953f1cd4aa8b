/*
 * A data holder with nullable fields for one media item's type, URL, format, dimensions, md5 and
 * sort.
 */
package com.prinorex.fansjcc.data.response

data class PostFunsCirMedia(
    var format: String?,
    var height: Int?,
    var id: Int?,
    var md5: String?,
    var mediaType: String?,
    var mediaUrl: String?,
    var sort: Int?,
    var width: Int?
)
