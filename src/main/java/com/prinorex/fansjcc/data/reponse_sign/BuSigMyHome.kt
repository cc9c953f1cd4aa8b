package com.prinorex.fansjcc.data.reponse_sign

/**
 * The user's sign-in home for one actor (checkin/home): counts of sign-ins, cards and back-filled days.
 */
data class BuSigMyHome(
    val celebrityName: String?,
    val nickName: String?,
    val avatar: String?,
    val membershipType: Int?,
    val levelId: Int?,
    val checkinDayNum: Int?,
    val checkinCardNum: Int?,
    val backfillCheckinDays: Int?,
    val backfillContinueCheckinDays: Int?
)
