/*
 * One fan group manager entry with all-nullable, mutable fields.
 */
package com.prinorex.fansjcc.data.response

data class FansGroupManager(
    var avatar: String?,
    var celebrityId: String?,
    var isCertifiedActor: Int?,
    var role: Int?,
    var userId: Long?,
    var username: String?
)
