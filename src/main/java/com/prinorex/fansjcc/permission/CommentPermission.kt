package com.prinorex.fansjcc.permission

/**
 * 评论删除权限：评论作者和内容发布者可以删除，未登录时都不能删。
 */
object CommentPermission {
    @JvmStatic
    fun canDelete(commentUserId: Long?, publisherUserId: String?, currentUserId: String?): Boolean {
        if (currentUserId.isNullOrEmpty()) return false
        return commentUserId?.toString() == currentUserId || publisherUserId == currentUserId
    }
}
