/*
 * Holds one user's doll record as immutable data: ids, names, hair and clothes items, image and
 * motion URLs, guard details and time fields kept as strings.
 */
package com.prinorex.fansjcc.data.response

/**
 * Every property defaults to null, so a record can be built from partial data, and flags such as
 * isWearing stay raw Ints.
 */
data class DiyDollsUserDoll(
    val dollId: Long? = null,
    val userId: Long? = null,
    val dollNo: String? = null,
    val dollName: String? = null,
    val gender: Int? = null,
    val hairItem: DiyDollsDressItem? = null,
    val clothesItem: DiyDollsDressItem? = null,
    val dollImageUrl: String? = null,
    val dollMotionUrl: String? = null,
    val statusText: String? = null,
    val guardActorId: String? = null,
    val guardActorName: String? = null,
    val guardActorAvatar: String? = null,
    val currentGuardRecordId: Long? = null,
    val isWearing: Int? = null,
    val usedTime: String? = null,
    val guardDays: Int? = null,
    val guardLevel: Int? = null,
    val guardLevelName: String? = null,
    val ownedDressCount: Int? = null,
    val adoptTime: String? = null,
    val guardStartTime: String? = null
)
