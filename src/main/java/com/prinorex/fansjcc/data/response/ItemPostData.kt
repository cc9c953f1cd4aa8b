/*
 * Carries one post's title, content, media URLs and its like, comment and forward counts as a
 * Parcelable value.
 */
package com.prinorex.fansjcc.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemPostData(
    var commentCount: Int?,
    var content: String?,
    var forwardCount: Int?,
    var likeCount: Int?,
    var mediaUrls: List<String>?,
    var postId: Int?,
    var title: String?,
) : Parcelable
