package com.prinorex.fansjcc.data.response

/** 领养资格校验返回结果 */
data class DiyDollsAdoptEligibilityResp(
    /** 是否已存在领养记录 */
    val created: Boolean? = null,
    /** 是否符合领养条件 */
    val canAdopt: Boolean? = null,
    /** 可领养的艺人ID */
    val eligibleActorId: String? = null,
    /** 可领养的艺人名称 */
    val eligibleActorName: String? = null,
    /** 可领养的粉丝团等级 */
    val eligibleFansLevel: Int? = null,
    /** 校验提示信息 */
    val message: String? = null
)
