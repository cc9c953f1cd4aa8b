/*
 * Mutable request filled by chained setters, each assigning one field and returning this same
 * instance.
 */
package com.prinorex.fansjcc.data.request

class EditManagerRequest {
    var celebrityId: String? = null  //艺人id
    var role: Int = 2 // 1 群主，2 副团长，3 普通成员
    var type: Int = 1 //type	false	number	1 增加 2 删除
    var userId: Long? = null //成员Id

    fun setCelebrityId(celebrityId: String): EditManagerRequest {
        this.celebrityId = celebrityId
        return this
    }
    fun setRole(role: Int): EditManagerRequest {
        this.role = role
        return this
    }

    fun setType(type: Int): EditManagerRequest {
        this.type = type
        return this
    }

    /**
     * The only setter taking null, so userId can be cleared after being set.
     */
    fun setUserId(userId: Long?): EditManagerRequest {
        this.userId = userId
        return this
    }
}
