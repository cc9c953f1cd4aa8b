/*
 * Describes one activity configuration with timing, link, interaction and per-platform
 * minimum-version values, all read-only.
 */
package com.prinorex.fansjcc.data.response

/**
 * Every property defaults to null, so construction with no arguments is allowed.
 */
data class GeneralActivityConfigVO(
    val id: Long?=null,
    val activityName: String?=null,
    val activityCode: String?=null,
    val activityDesc: String?=null,
    val inActivity: Boolean?=null,
    val startTime: String?=null,
    val endTime: String?=null,
    val imageUrl: String?=null,
    val jumpUrl: String?=null,
    val interactionType: Int?=null,
    val toastRemind: String?=null,
    val androidMinVersion: String?=null,
    val iosMinVersion: String?=null
)
