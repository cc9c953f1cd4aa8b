/*
 * Tells whether a post type is latest posts, latest review or selected; null and all other types
 * return false.
 */
package com.prinorex.fansjcc.Ab

import com.prinorex.fansjcc.enums.FanDomPostType

/**
 * 判断帖子类型是否为最新帖子、最新评价或精选。
 */
object FanDomPostTypeChecker {

    @JvmStatic
    fun isFeedType(postType: FanDomPostType?): Boolean {
        return when (postType) {
            FanDomPostType.LATEST_POSTS,
            FanDomPostType.LATEST_REVIEW,
            FanDomPostType.SELECTED -> true
            else -> false
        }
    }
}
