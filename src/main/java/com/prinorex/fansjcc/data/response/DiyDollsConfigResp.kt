/*
 * Carries activity settings such as timing, adoption level, text length limits, default doll
 * images, guard rules and top actors.
 */
package com.prinorex.fansjcc.data.response

/**
 * Every field defaults to null, so absent values stay null.
 */
data class DiyDollsConfigResp(
    val activityCode: String? = null,
    val enabled: Boolean? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val adoptRequiredFansLevel: Int? = null,
    val dollNameMaxLength: Int? = null,
    val statusTextMaxLength: Int? = null,
    val maleDefaultDollImageUrl: String? = null,
    val femaleDefaultDollImageUrl: String? = null,
    val guardLevelRules: List<DiyDollsGuardLevelRule>? = null,
    val topActors: List<DiyDollsActor>? = null,
)
