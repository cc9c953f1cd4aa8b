/*
 * All four properties default to null, so a no-argument constructor call works.
 */
package com.prinorex.fansjcc.data.response

data class ListAppBannerDisplayArea(
    var imageUrl: String? = null,
    var interactionType: Int? = null,
    var jumpUrl: String? = null,
    var onlineTime: String? = null,
)
