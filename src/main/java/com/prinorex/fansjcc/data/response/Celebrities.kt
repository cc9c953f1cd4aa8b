/*
 * Describes one celebrity with permission flags and current states; isBlocked, isFeatured and
 * sectionId are typed Any?, so callers must check their runtime type before use.
 */
package com.prinorex.fansjcc.data.response

data class Celebrities(
    /**
     * 演员名
     */
    var actorName: String?,
    /**
     * 可否屏蔽
     */
    var canBlock: Boolean?,
    /**
     * 可否特担
     */
    var canFeature: Boolean?,
    /**
     * 可否挪到分区
     */
    var canMove: Boolean?,
    /**
     * 名人id
     */
    var celebrityId: String?,
    /**
     * 俱乐部名
     */
    var clubName: String?,
    /**
     * 是否已屏蔽
     */
    var isBlocked: Any?,
    /**
     * 是否已特担
     */
    var isFeatured: Any?,
    /**
     * 区id
     */
    var sectionId: Any?,
    /**
     * 名人名
     */
    var name: String?,
)
