package com.prinorex.fansjcc.data.response

/**
 * A message about an exposure resource (screen, poster) of the user's; isRead is set on the client when opened.
 */
data class UserExposureResourceMessage(
    val id: Long?,
    val title: String?,
    val content: String?,
    val imgUrl: String?,
    val operateTime: String?,
    var isRead: Boolean
)
