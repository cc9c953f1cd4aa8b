/*
 * Describes one image or video by id and URL, with optional thumbnail and texts.
 */
package com.prinorex.fansjcc.data.model

data class MediaItem(
    val id: String,
    val url: String,
    val type: MediaType,
    val thumbnailUrl: String? = null, // 缩略图
    val title: String? = null,
    val description: String? = null
)
