/*
 * Plain data for one displayed comment, where isLiked is a var so a like toggle can update it in
 * place.
 */
package com.prinorex.fansjcc.data.model

data class Comment(
    val id: String,
    val authorName: String,
    val authorAvatar: String,
    val content: String,
    val likeCount: String,
    val publishTime: String,
    val imageUrl: String? = null,
    val replyCount: Int? = null,
    var isLiked: Boolean = false
)
