/*
 * Holds page id and page size; maxPageSize is 1 unless the caller sets it.
 */
package com.prinorex.fansjcc.data.request

data class PersonalOrderPageRequest(
    val pageId: Int,
    val pageSize: Int,
    val maxPageSize: Int = 1
)
