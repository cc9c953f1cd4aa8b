/*
 * Immutable request holding a related type code with poster and comment IDs, all required.
 */
package com.prinorex.fansjcc.data.request

data class UpdateAtMessageReadRequest (
    val relatedType: Int,
    val posterId: Long,
    val commentId: Long
)
