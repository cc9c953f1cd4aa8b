/*
 * A media item holder whose format is typed Any?, so any parsed value fits there.
 */
package com.prinorex.fansjcc.data.response

data class PostMedia(
    var format: Any?,
    var height: Int?,
    var id: Int?,
    var mediaType: String?,
    var mediaUrl: String?,
    var sort: Int?,
    var width: Int?,
    var md5: String?
)
