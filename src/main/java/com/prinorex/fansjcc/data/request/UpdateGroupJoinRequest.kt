/*
 * Mutable request pairing a nullable group ID with a nullable join permission code.
 */
package com.prinorex.fansjcc.data.request

data class UpdateGroupJoinRequest(
    var groupId: Long?,
    var joinPermission: Int?
)
