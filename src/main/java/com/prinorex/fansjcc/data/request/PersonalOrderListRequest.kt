/*
 * Pairs paging settings with a required integer status and an optional user id.
 */
package com.prinorex.fansjcc.data.request

data class PersonalOrderListRequest(
    val page: PersonalOrderPageRequest,
    val status: Int,
    val userId: Long? = null
)
