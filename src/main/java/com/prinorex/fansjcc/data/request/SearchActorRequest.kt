/*
 * Carries optional actor search filters and paging values; every field defaults to null, so
 * callers can set only the ones they need.
 */
package com.prinorex.fansjcc.data.request

import androidx.annotation.Keep

@Keep
data class SearchActorRequest(
    val actorType: Int? = null,
    val gender: Int? = null,
    val isFollowed: Int? = null,
    val maxPageSize: Int? = null,
    val pageId: Int? = null,
    val pageSize: Int? = null,
    val searchKey: String? = null
)
