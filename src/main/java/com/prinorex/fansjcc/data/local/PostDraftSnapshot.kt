/*
 * Immutable value holding a post draft's title, content, OSS data items, fandom entries and detail
 * key and parameter; every field defaults to null.
 */
package com.prinorex.fansjcc.data.local

import com.prinorex.fansjcc.data.response.ListFandomResponse
import com.prinorex.fansjcc.data.response.OssData

data class PostDraftSnapshot(
    val title: String? = null,
    val content: String? = null,
    val ossDataList: List<OssData>? = null,
    val celebrityIdList: List<ListFandomResponse>? = null,
    val detailKey: String? = null,
    val detailParam: String? = null,
)
