/*
 * Holds a group id and a user id, and either one may be null.
 */
package com.prinorex.fansjcc.data.request

data class ChangeTeamRequest(
    val groupId: Long?,
    val userId: Long?,
)
