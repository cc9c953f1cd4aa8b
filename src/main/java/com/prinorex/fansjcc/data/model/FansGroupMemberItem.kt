/*
 * Data for one fans-group member row, where every field is nullable and the list of worn
 * decorations defaults to null rather than an empty list.
 */
package com.prinorex.fansjcc.data.model

data class FansGroupMemberItem(
    /**排名*/
    val rankNum: Int?,
    val userId: Long?,
    /**用户昵称*/
    val nickname: String?,
    /**用户头像*/
    val avatar: String?,
    /** DKP */
    val dkp: Int?,
    /**用户等级*/
    val level: Int?,
    /** 成员状态 */
    val memberStatus: Int?,
    /** 会员类型 */
    val membershipType: Int?,
    /** 角色 */
    val role: Int?,
    val roleName: String?,
    /** 佩戴的装饰项列表 */
    val usingDecorationList: List<Decoration>? = null
)
