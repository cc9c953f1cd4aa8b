/*
 * Carries one doll entry of a station ranking, with owner, dress items, guard progress and rank;
 * every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
package com.prinorex.fansjcc.data.response

/**
 * As a data class, equality and copy cover all twenty-two properties.
 */
data class DiyDollsStationDollItem(
    val guardRecordId: Long? = null,
    val dollId: Long? = null,
    val userId: Long? = null,
    val user: DiyDollsFansUserSimple? = null,
    val actorId: String? = null, //明星id
    val dollNo: String? = null,
    val dollName: String? = null,
    val gender: Int? = null,
    val hairItem: DiyDollsDressItem? = null,
    val clothesItem: DiyDollsDressItem? = null,
    val dollImageUrl: String? = null,
    val dollMotionUrl: String? = null,
    val statusText: String? = null,
    val guardDays: Int? = null,
    val activeDays: Int? = null,
    val guardLevel: Int? = null,
    val guardLevelName: String? = null,
    val rankNo: Long? = null,
    val rankText: String? = null,
    val currentUser: Boolean? = null,
    val guardStartTime: String? = null,
    val adoptTime: String? = null,
)
