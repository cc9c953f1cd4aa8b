/*
 * Groups a group id, user id and type, each nullable without defaults.
 */
package com.prinorex.fansjcc.data.request

data class DeputyHeadRequest(
        val groupId: Long?,
        val userId: Long?,
        val type: Int?
)
