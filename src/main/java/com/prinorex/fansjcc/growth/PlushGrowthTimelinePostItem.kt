/*
 * Holds the display data for one timeline post; postId and both image URLs may be null.
 */
package com.prinorex.fansjcc.growth

data class PlushGrowthTimelinePostItem(
    val postId: Int?,
    val coverUrl: String?,
    val title: String,
    val avatarUrl: String?,
    val nickName: String,
    val likeText: String,
    val isVideo: Boolean,
    val isFeatured: Boolean,
)
